package com.app.engine.input;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;

/** The input processor every physics screen shares, after its stage: it follows the shown screen's camera. */
public final class GlobalInput extends InputAdapter {
    /**
     * A single instance made eagerly; get() always returns it.
     */
    private static final GlobalInput instance = new GlobalInput();
    private OrthographicCamera camera;

    public static GlobalInput get() {
        return instance;
    }

    public void setCamera(final OrthographicCamera camera) {
        // Replaces the previous camera; it is null until first set.
        this.camera = camera;
    }
}
