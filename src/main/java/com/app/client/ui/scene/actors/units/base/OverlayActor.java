package com.app.client.ui.scene.actors.units.base;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** The layer laid over a unit's view; it keeps to the bounds of the view that holds it. */
public class OverlayActor extends Actor {
    protected final SpriteRenderer context;

    public OverlayActor(SpriteRenderer context) {
        this.context = context;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Resized to the parent every frame; until it has a parent, its size stays as set.
        if (getParent() != null) {
            setSize(getParent().getWidth(), getParent().getHeight());
        }
    }
}
