package com.a.c.f.a.a;

import com.a.a.b.Collidable;
import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.Fixture;
import com.badlogic.gdx.utils.Array;

/** Hands each body the fixture touches to its handlers, in the order they were added. */
public final class EventDispatcher extends CollisionListener {
    private final Array<Collidable> handlers = new Array<>();

    public EventDispatcher(Fixture fixture) {
        super(fixture.getBody());
    }

    public void addHandler(Collidable handler) {
        handlers.add(handler);
    }

    @Override
    public void onFixtureEvent(Collidable other) {
        // Handlers run in the order added; one added twice runs twice.
        for (Collidable handler : handlers) {
            handler.onFixtureEvent(other);
        }
    }
}
