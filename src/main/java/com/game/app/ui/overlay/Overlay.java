package com.game.app.ui.overlay;

import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.SpriteActor;

/** A full-screen overlay on one layer; the OverlayGroup shows one layer at a time. */
public class Overlay extends SpriteActor {
    /** The layer this overlay stands on. */
    public final Layers rowPool;

    /**
     * The layer is fixed at construction; each subclass passes its own constant.
     */
    public Overlay(SpriteRenderer renderer, Layers layer) {
        super(renderer);
        this.rowPool = layer;
    }

    /**
     * This only toggles visibility; hiding the other layers is left to the group.
     */
    public void show() {
        setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }
}
