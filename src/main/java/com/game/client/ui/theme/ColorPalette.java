package com.game.client.ui.theme;

/** A result of a ThemeLookup. */
public final class ColorPalette {
}
