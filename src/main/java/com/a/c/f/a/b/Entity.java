package com.a.c.f.a.b;

import com.a.a.b.FixtureType;

/** What an actor's strike can land on: another actor, or a placed object. */
public interface Entity {
    /**
     * The kind of thing struck; state() gives which way it stands.
     */
    FixtureType getType();

    /** Which way it stands: an actor UP, a placed object DOWN. */
    com.a.a.b.Direction state();
}
