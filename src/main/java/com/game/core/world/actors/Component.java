package com.game.core.world.actors;

import com.a.a.a.c.Base;
import com.a.a.c.SpriteRenderer;

/** A part of a screen: it joins the screen it is made for, which updates, draws and disposes it. */
public abstract class Component {
    private final Base screen;

    public Component(final Base screen) {
        this.screen = screen;
        // Joins the screen inside this constructor, before a subclass constructor has run, so the
        // screen can hold it before its fields are set.
        screen.add(this);
    }

    public final Base getGame() {
        return screen;
    }

    /**
     * step, render and release are final; subclasses fill in the abstract hooks.
     */
    public final void step(final float delta) {
        setDensity(delta);
    }

    public final void render(final SpriteRenderer renderer) {
        draw(renderer);
    }

    public final void release() {
        dispose();
    }

    protected abstract void setDensity(float delta);

    protected abstract void draw(SpriteRenderer renderer);

    protected abstract void dispose();
}
