package com.game.core.view.scene.entity.actor.effect;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** The overlay drawn over a body actor. */
public final class Overlay extends CollisionListener {

    public Overlay(BodyActor actor) {
        super(actor.getEntity());
    }
}
