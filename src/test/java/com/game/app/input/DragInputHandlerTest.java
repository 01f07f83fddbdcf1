/*
 * Sends touch events straight to the game screen's DragInputHandler and records camera values for
 * one test. The handler is taken from the InputMultiplexer installed as Gdx input, and a BodyActor
 * is installed whose scene flag gates dragging. One drag is tried with the flag off and one with
 * it on. A drag after touchUp and a render then show whether the stored camera position stays put
 * and reaches the world camera.
 */
package com.game.app.input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.a.c.Stage;
import com.a.c.f.a.b.j.BodyActor;
import com.app.client.screen.game.GameScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A drag on the game screen pans the world camera while the body's scene allows dragging. */
class DragInputHandlerTest {
    /**
     * Copies of GameScreen.cameraPosition after the locked drag and after the allowed drag, and
     * the world camera's position after rendering.
     */
    private static Vector2 lockedMove, moved, cameraAt;
    private static boolean handled;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> drag());
        failure = run.failure;
    }

    private static void drag() {
        MainGame.instance.showGameScreen();
        final GameScreen screen = MainGame.instance.getGameScreen();
        InputProcessor handler = null;
        // The last DragInputHandler in the multiplexer wins; if there is none, handler stays null
        // and the first touchDown throws.
        for (InputProcessor processor : ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors())
            if (processor instanceof DragInputHandler)
                handler = processor;
        BodyActor.setInstance(new BodyActor(Stage.current, 0, 0f, 0f));
        // dragging is off: the touch is left to others and the camera stays
        handler.touchDown(100, 100, 0, 0);
        handler.touchDragged(150, 100, 0);
        lockedMove = screen.cameraPosition.cpy();
        // Dragging is allowed only from here on; lockedMove was taken before this line.
        BodyActor.getInstance().sceneRef.dragEnabled = true;
        handled = handler.touchDown(100, 100, 0, 0);
        handler.touchDragged(150, 80, 0);
        handler.touchUp(150, 80, 0, 0);
        // Comes after touchUp, so it must not move the camera.
        handler.touchDragged(300, 300, 0);
        moved = screen.cameraPosition.cpy();
        MainGame.instance.render();
        cameraAt = new Vector2(screen.getWorldCamera().position.x, screen.getWorldCamera().position.y);
    }

    @Test
    void dragPansTheCameraOppositeToThePointer() {
        assertNull(failure);
        assertNotNull(moved);
        assertEquals(Vector2.Zero, lockedMove);
        assertTrue(handled);
        final com.badlogic.gdx.graphics.OrthographicCamera camera = MainGame.instance.getGameScreen().getWorldCamera();
        // World units per pixel on x: with a viewport 800 wide, an 800 px window and zoom 1 this
        // is 1, so the 50 px drag moves x by -50.
        final float perPixelX = camera.viewportWidth / Gdx.graphics.getWidth() * camera.zoom;
        // 50 px right and 20 px up on screen: the view moves left and down; nothing after the touch up
        assertEquals(-50 * perPixelX, moved.x, 1e-4f);
        assertTrue(moved.y < 0);
        assertEquals(moved, cameraAt);
    }
}
