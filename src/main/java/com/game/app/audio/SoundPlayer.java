package com.game.app.audio;

import com.app.client.assets.AudioPlayer;
import com.badlogic.gdx.math.Vector2;

/** World sounds: played once through AudioPlayer, at full volume wherever they are (AudioPlayer has no panning). */
public final class SoundPlayer {
    public static void play(String name, Vector2 at) {
        // The position is not passed on; AudioPlayer gets only the name.
        AudioPlayer.play(name);
    }
}
