package com.game.client;

import com.app.game.client.fonts.FontLoader;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.game.client.data.menu.MenuItem;
import com.github.tommyettinger.textra.TextraLabel;

/** Loads, before the first screen is made, the fonts the screens draw with and the classes the menu's character page offers. */
final class AssetLoader {
    /**
     * Reads data/classes.json. Each entry needs id, title, icon, stats and detail. An entry
     * repeating an earlier id replaces that item in its first place.
     */
    static void load() {
        // the first use of the table builds all of its fonts
        FontRegistry.bodyFont.getData();
        // placeholder data: per class its id, a blank title and icon (hidden, as every text), its four stat values and a detail text
        for (JsonValue entry : new JsonReader().parse(Gdx.files.internal("data/classes.json"))) {
            // The factory casts the detail data to String and builds a label in the label font at
            // size 24.
            MenuItem.register(new MenuItem(entry.getInt("id"), entry.getString("title"), entry.getString("icon"),
                    entry.get("stats").asFloatArray(),
                    (renderer, detail) -> new TextraLabel((String) detail, FontLoader.getFont(FontRegistry.labelFont, 24)),
                    entry.getString("detail")));
        }
    }
}
