package com.app.ui.fonts;

import com.app.game.effects.Effects;
import com.badlogic.gdx.math.Vector2;

/** Creates the named effect at a position, in the game screen's effect layer. */
public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static void create(String name, Vector2 position) {
        // Passes both name and position on to Effects.spawn unchanged.
        Effects.spawn(name, position);
    }
}
