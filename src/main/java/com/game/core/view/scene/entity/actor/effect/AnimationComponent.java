/*
 * Builds a collision listener on the fixture's body and keeps the fixture, adding no behaviour of
 * its own.
 */
package com.game.core.view.scene.entity.actor.effect;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.Fixture;

/** The fixture's animation. */
public final class AnimationComponent extends CollisionListener {
    private final Fixture fixture;

    public AnimationComponent(Fixture fixture) {
        super(fixture.getBody());
        this.fixture = fixture;
    }
}
