package com.game.core.view.scene.entity.actor.effect;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The overlay drawn over a body actor. */
public final class Overlay extends CollisionListener {
    private final BodyActor actor;

    public Overlay(BodyActor actor) {
        // Attached to the actor's entity; each method below acts on actor.itemRefresher.
        super(actor.getEntity());
        this.actor = actor;
    }

    /** Plays the named animation on the actor's overlay layer. */
    public void play(String name, boolean loop, float speed) {
        actor.itemRefresher.play(name, loop, speed);
    }

    public void setVisible(boolean visible) {
        actor.itemRefresher.setActive(visible);
    }

    public void clear() {
        actor.itemRefresher.refresh();
    }
}
