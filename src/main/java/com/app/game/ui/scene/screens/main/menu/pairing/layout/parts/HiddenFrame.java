package com.app.game.ui.scene.screens.main.menu.pairing.layout.parts;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/**
 * Left frame (490 x 610) of the pairing screens; its callers only build, size and add it.
 */
public final class HiddenFrame extends ParentFirstVisibilityActor {

    /**
     * Adds nothing to its parent class; its size and placement come from its callers.
     */
    public HiddenFrame(SpriteRenderer renderer) {
        super(renderer);
    }
}
