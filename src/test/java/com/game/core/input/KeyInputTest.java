/*
 * Checks that KeyInput reports a key as just pressed only in the frame it went down. Gdx.input and
 * Gdx.graphics are swapped for proxies driven by the one-element arrays down and frame, and both
 * globals are restored in finally so later tests see the real ones.
 */
package com.game.core.input;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import java.lang.reflect.Proxy;
import org.junit.jupiter.api.Test;

class KeyInputTest {
    @Test
    void keyIsJustPressedOnlyInTheFrameItWentDownHoweverOftenUpdateRuns() {
        final boolean[] down = {false};
        final long[] frame = {1};
        final Input input = Gdx.input;
        final Graphics graphics = Gdx.graphics;
        // Any call whose first argument is F11 answers true while down[0] is set, and every other
        // key answers false.
        Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] {Input.class},
                (proxy, method, args) -> (Integer) args[0] == Input.Keys.F11 && down[0]);
        Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] {Graphics.class},
                (proxy, method, args) -> frame[0]);
        try {
            KeyInput.update();
            assertFalse(KeyInput.isKeyJustPressed(Input.Keys.F11));

            down[0] = true;
            frame[0] = 2;
            KeyInput.update();
            // A second update in the same frame 2 must not clear the just-pressed state.
            KeyInput.update();
            assertTrue(KeyInput.isKeyJustPressed(Input.Keys.F11));
            assertFalse(KeyInput.isKeyJustPressed(Input.Keys.ESCAPE));

            // In frame 3 F11 is still held, so the key is down but no longer just pressed.
            frame[0] = 3;
            KeyInput.update();
            assertFalse(KeyInput.isKeyJustPressed(Input.Keys.F11));
        } finally {
            Gdx.input = input;
            Gdx.graphics = graphics;
        }
    }
}
