package com.app.game.ui.scene.screens.main.menu.pairing.layout.parts;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/**
 * Right panel (742 x 610) of the pairing screen; its callers only build, size and add it.
 */
public final class HiddenPanel extends ParentFirstVisibilityActor {

    public HiddenPanel(SpriteRenderer renderer) {
        super(renderer);
    }
}
