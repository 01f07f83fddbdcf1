package com.a.c.f.a.b.g.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.Fixture;
import com.app.game.effects.Effects;

/** The effect shown where the fixture stands when it is hurt. */
public final class HurtEffect extends CollisionListener {
    private final Fixture fixture;

    public HurtEffect(Fixture fixture) {
        super(fixture.getBody());
        this.fixture = fixture;
    }

    public void play() {
        // Spawns at the fixture's position at the moment play is called.
        Effects.spawn("", fixture.getPosition());
    }
}
