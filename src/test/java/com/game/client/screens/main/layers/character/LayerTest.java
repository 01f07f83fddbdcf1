/*
 * Runs MainGame's menu screen in a tiny hidden window, with preferences kept in a temporary
 * directory. It shakes the character layer with id 6 in create(), then with id 5 on frame 2, and
 * reads the layer's flag and scale on frames 2 and 3. The expected array says id 6 leaves flag
 * false, while id 5 sets it, scales the layer to 1.4 × 0.6, and one second of act() brings scaleX
 * back to 1.
 */
package com.game.client.screens.main.layers.character;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.game.client.MainGame;
import com.game.client.data.characters.CharacterData;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Shaking the menu screen's character layer for a known character marks it started and springs it from the given scale back to its size; an unknown id does nothing. */
class LayerTest {
    /**
     * setPreferencesConfig below points the game's preferences at this directory.
     */
    @TempDir
    static Path prefsDir;

    @Test
    void shakeStartsTheCharacterAndSpringsTheLayerBack() {
        final float[] seen = new float[5];
        final Throwable[] failure = new Throwable[1];
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        config.setWindowedMode(64, 64);
        config.setPreferencesConfig(prefsDir.toString(), Files.FileType.Absolute);
        new Lwjgl3Application(new ApplicationAdapter() {
            private Layer layer;
            private int frame;

            @Override
            public void create() {
                try {
                    new MainGame().create();
                    MainGame.instance.showMenuScreen();
                    layer = MainGame.instance.getMenuScreen().characterLayer;
                    // Only id 5 gets a CharacterData here. The shake with id 6 is expected to
                    // leave flag false at frame 2.
                    new CharacterData(5, "no-such-skeleton");
                    layer.shake(6, 1.4f, 0.6f);
                } catch (Throwable t) {
                    // Exits on failure so the constructor returns and the assertion can report the
                    // throwable.
                    failure[0] = t;
                    Gdx.app.exit();
                }
            }

            @Override
            public void render() {
                try {
                    // Frame 1 passes untouched, so at least one frame has run after shake(6)
                    // before flag is read.
                    if (++frame == 2) {
                        seen[0] = layer.flag ? 1f : 0f;
                        layer.shake(5, 1.4f, 0.6f);
                    } else if (frame == 3) {
                        seen[1] = layer.flag ? 1f : 0f;
                        seen[2] = layer.getScaleX();
                        seen[3] = layer.getScaleY();
                        // A full second of act() is expected to spring scaleX from 1.4 back to 1.
                        layer.act(1f);
                        seen[4] = layer.getScaleX();
                        Gdx.app.exit();
                    }
                } catch (Throwable t) {
                    failure[0] = t;
                    Gdx.app.exit();
                }
            }
        }, config);
        assertNull(failure[0]);
        // The tolerance of 1e-4 allows for float rounding in the spring.
        assertArrayEquals(new float[] {0f, 1f, 1.4f, 0.6f, 1f}, seen, 1e-4f);
    }
}
