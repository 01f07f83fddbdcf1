package com.game.engine.gui.widgets.common;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Base of the panels and drawn actors: a scene2d Table holding the renderer its subclasses draw
 * with.
 */
public class SpriteActor extends Table {
    protected final SpriteRenderer renderer;

    public SpriteActor(SpriteRenderer renderer) {
        // Fixed at creation; subclasses and pools draw through it.
        this.renderer = renderer;
    }

    /** The renderer, for the pools that build a panel's rows with it. */
    public final SpriteRenderer getRenderer() {
        return renderer;
    }
}
