package com.app.engine.core.controller;

import com.a.a.a.c.Base;
import com.a.a.c.SpriteRenderer;
import com.game.core.world.actors.Component;

/**
 * A screen part that makes its views as it joins the screen (onCreate) and drops them when the screen
 * disposes it (onDestroy); it draws nothing itself.
 */
public abstract class Controller extends Component {

    public Controller(final Base screen) {
        super(screen);
        // Runs before subclass field initializers, which may overwrite what onCreate set.
        onCreate();
    }

    protected abstract void onCreate();

    protected abstract void onDestroy();

    /**
     * Controllers do nothing per frame and draw nothing.
     */
    @Override
    protected void setDensity(final float delta) {
    }

    @Override
    protected void draw(final SpriteRenderer renderer) {
    }

    @Override
    protected final void dispose() {
        onDestroy();
    }
}
