/*
 * Looks for a FadeOverlay among the game screen's top-level stage actors, then renders three
 * frames inside GameRun. MainGame.state.dirty is set before the second frame and read after it.
 */
package com.game.core.view.screen.effects;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

class FadeOverlayTest {
    private boolean onStage;
    private boolean dirtyAfter;

    /** The game screen's stage holds the fade overlay; asked again (state.dirty), it restarts its fade and the screen still draws. */
    @Test
    void gameScreenFadesInWhenTheStateAsks() throws Exception {
        final GameRun run = GameRun.run(() -> {
            com.app.client.screen.game.GameScreen screen = MainGame.instance.getGameScreen();
            for (Actor actor : screen.getStage().getActors()) {
                // The |= keeps onStage true once any actor matches.
                onStage |= actor instanceof FadeOverlay;
            }
            screen.render(0.016f);
            MainGame.state.dirty = true;
            // The expected false after this render shows the screen consumes the dirty flag when
            // it restarts the fade.
            screen.render(0.016f);
            dirtyAfter = MainGame.state.dirty;
            // One more frame after the restart must render without leaving a failure in the run.
            screen.render(0.016f);
        });
        assertNull(run.failure);
        assertTrue(onStage);
        assertFalse(dirtyAfter);
    }
}
