package com.app.engine.ui.screens;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.game.client.ui.screens.StageScreen;

/**
 * A stage screen whose frame is: update, the world pass (render), the stage, then the HUD pass. The world is
 * drawn through the world camera (0.01 units a pixel, Box2D's metres); the debug view uses the same camera.
 */
public abstract class BaseScreen extends StageScreen {
    /**
     * Taken once when the screen is built; it always refers to that one camera.
     */
    protected final OrthographicCamera camera = getWorldCamera();

    protected abstract void update(float delta);

    protected abstract void render(SpriteRenderer renderer);

    protected void renderHud(final SpriteRenderer renderer, final float delta) {
    }

    /**
     * Final hooks fix the frame order; subclasses fill update, render and renderHud instead.
     */
    @Override
    protected final void updateLayout(final float delta) {
        update(delta);
    }

    @Override
    protected final void preRender(final SpriteRenderer renderer) {
        render(renderer);
    }

    @Override
    protected final void postRender(final SpriteRenderer renderer, final float delta) {
        renderHud(renderer, delta);
    }

    public final boolean isDebug() {
        return isDebugMode();
    }

    public final Viewport getViewport() {
        return getWorldViewport();
    }

    /**
     * The debug view returns the world viewport and camera, so the two always match.
     */
    public final Viewport getDebugViewport() {
        return getWorldViewport();
    }

    public final OrthographicCamera getDebugCamera() {
        return getWorldCamera();
    }
}
