/*
 * Pans the game screen's camera to follow a drag. touchDown records the start point and arms the
 * dragging flag, and touchDragged turns each pixel step into a world offset on
 * screen.cameraPosition, then stores the new point. touchUp disarms the flag. All three act only
 * while BodyActor.getInstance() is non-null and its sceneRef.dragEnabled is set, and otherwise
 * fall back to the InputAdapter defaults.
 */
package com.game.app.input;

import com.game.app.Units;
import com.game.client.MainGame;
import com.app.client.screen.game.GameScreen;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

public final class DragInputHandler extends InputAdapter {
    /**
     * Pixel position of the previous touch or drag event; each drag step measures its delta from
     * here and then overwrites it.
     */
    private Vector2 lastTouch = new Vector2();
    private boolean dragging;

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (BodyActor.getInstance() != null && BodyActor.getInstance().sceneRef.dragEnabled) {
            lastTouch.set(screenX, screenY);
            // Evaluates to true, which lets touchDragged move the camera.
            dragging = (0x1b2f ^ 0x1b2e) != 0;
            return (0x5f4a ^ (int) 7907665263070306123L) != 0;
        }
        return super.touchDown(screenX, screenY, pointer, button);
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (BodyActor.getInstance() != null && BodyActor.getInstance().sceneRef.dragEnabled) {
            // Evaluates to false, so pointer movement after release no longer pans.
            dragging = (0x633d ^ 0x633d) != 0;
            return (0x2a53 ^ (int) 4241296667409656402L) != 0;
        }
        return super.touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        if (dragging && BodyActor.getInstance() != null && BodyActor.getInstance().sceneRef.dragEnabled) {
            GameScreen screen = MainGame.instance.getGameScreen();
            float deltaX = screenX - lastTouch.x;
            float deltaY = screenY - lastTouch.y;
            lastTouch.set(screenX, screenY);
            OrthographicCamera cam = screen.getWorldCamera();
            // The viewport size divided by the Units size gives the world distance per pixel; with
            // viewportWidth 20, widthUnit 10 and zoom 0.5 the factor is 2 × 0.5 = 1.
            float pixelsPerWorldUnitX = (cam.viewportWidth / Units.widthUnit);
            float pixelsPerWorldUnitY = (cam.viewportHeight / Units.heightUnit);
            // Scale the screen drag into world units and move the view opposite to it
            float worldDeltaX = deltaX * (pixelsPerWorldUnitX * cam.zoom);
            // Screen Y grows downward, so the sign flips: a 10 px drag down with factor 1 gives
            // -10, and the camera's y then rises by 10.
            float worldDeltaY = -(deltaY * (pixelsPerWorldUnitY * cam.zoom));
            screen.cameraPosition.add(-worldDeltaX, -worldDeltaY);
            return (0x293f ^ 0x293e) != 0;
        }
        return super.touchDragged(screenX, screenY, pointer);
    }
}
