package com.a.c.f.a.c.a.d;

import com.a.c.f.a.b.HostedActor;

/** Maps the results the hosted actor's body reports to the actor. */
public final class ResultMapper {
    private final HostedActor actor;

    public ResultMapper(HostedActor actor) {
        // Keeps the actor it maps results to.
        this.actor = actor;
    }
}
