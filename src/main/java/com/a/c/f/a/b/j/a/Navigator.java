package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.math.Vector2;

/** The actor's path-finding component: it sends the actor's chaser to the point it is given. */
public final class Navigator extends CollisionListener {
    private final BodyActor actor;

    public Navigator(BodyActor actor) {
        super(actor.getEntity());
        this.actor = actor;
    }

    public void setTarget(Vector2 target, Runnable onArrive) {
        // Replaces any target and callback the chaser had. actor.chaser must already exist.
        actor.chaser.setTarget(target, onArrive);
    }
}
