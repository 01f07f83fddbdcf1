package com.game.logic.effects;

import com.badlogic.gdx.math.Vector2;

/** Plays effects in the game screen's effect layer (com.app.game.effects.Effects). */
public final class Effects {
    public static void applyEffect(String name, Vector2 position) {
        // Only forwards; name and position go on unchanged.
        com.app.game.effects.Effects.spawn(name, position);
    }
}
