package com.a.c.f.e.a.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** The close button of a tab window: a click closes the window. */
final class TabWindowClosure extends ClickListener {
    private final TabWindow window;

    /**
     * The button argument is not kept; closing needs only the window.
     */
    TabWindowClosure(Object button, TabWindow window) {
        this.window = window;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        window.close();
    }
}
