package com.a.c.f.a.b.e;

/** A platform of the level: the fixtures of its walkable top carry a {@link Marker} as user data, which rays cast for the ground look for. */
public final class Platform {
    public static final class Marker {
    }
}
