package com.a.a.d;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.scenes.scene2d.Stage;

/** First input processor of a physics screen: F3 switches the stage's debug outlines on and off. */
public final class StageDebugInput extends InputAdapter {
    private final Stage stage;
    private boolean debug;

    public StageDebugInput(final Stage stage) {
        this.stage = stage;
    }

    @Override
    public boolean keyDown(final int keycode) {
        // Other keys return false, so later processors still get them.
        if (keycode != Input.Keys.F3) return false;
        // Starts off; each F3 press flips the outlines of every actor.
        debug = !debug;
        stage.setDebugAll(debug);
        return true;
    }
}
