package com.game.core.graphics;

import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.NinePatch;

/** A frame picture by its name, stretched around its fixed border of the given width. */
public final class Styles extends NinePatch {
    private Styles(String name, int border) {
        // The same border on all four sides; those pixels keep their size while the middle
        // stretches.
        super(TextureLoader.load(name), border, border, border, border);
    }

    public static Styles getStyle(String name, int border) {
        // Makes a new patch on every call.
        return new Styles(name, border);
    }
}
