package com.game.engine.core;

import com.a.a.c.SpriteRenderer;

/** What a menu dialog is built with: the renderer it draws through. */
public final class GameContext {
    public final SpriteRenderer renderer;

    public GameContext(SpriteRenderer renderer) {
        // Set once; every dialog built with this context shares the renderer.
        this.renderer = renderer;
    }
}
