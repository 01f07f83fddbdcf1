package com.app.client.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.ObjectMap;

/** Plays a sound by its file name, loading it once; a blank name (hidden names are blank) or one whose file is not there plays nothing. */
public final class AudioPlayer {
    private static final ObjectMap<String, Sound> sounds = new ObjectMap<>();

    public static void play(final String name) {
        if (name == null || name.isEmpty()) {
            return;
        }
        // Each name is loaded once and kept for later plays.
        Sound sound = sounds.get(name);
        if (sound == null) {
            final FileHandle file = Gdx.files.internal(name);
            // Nothing is cached for a missing file or absent audio, so the next call checks again.
            if (!file.exists() || Gdx.audio == null) {
                return;
            }
            sounds.put(name, sound = Gdx.audio.newSound(file));
        }
        sound.play();
    }
}
