package com.game.client;

import com.app.ui.fonts.FontRegistry;

/** Loads, before the first screen is made, the fonts the screens draw with. */
final class AssetLoader {
    static void load() {
        // the first use of the table builds all of its fonts
        FontRegistry.bodyFont.getData();
    }
}
