package com.game.effects;

import com.app.client.assets.AudioPlayer;
import com.badlogic.gdx.math.Vector2;

/** Plays a sound effect by name; the position where it happens (null for none) does not change how it sounds. */
public final class EffectPlayer {
    public static void play(final String name, final Vector2 position) {
        // position is not used; null is accepted.
        AudioPlayer.play(name);
    }
}
