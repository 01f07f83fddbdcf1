package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;

/** One of the actor's particle emitters; it emits only while switched on. */
public final class Emitter extends CollisionListener {
    /**
     * Off until setEmitting(true). The flag is only stored here.
     */
    private boolean emitting;

    /** The skin the emitter's particles, and what the actor throws, wear. */
    public String name;

    public Emitter(BodyActor actor) {
        super(actor.getEntity());
    }

    public void setEmitting(boolean emitting) {
        this.emitting = emitting;
    }
}
