package com.game.world.level.content.objects.terrain;

/**
 * The level's ground. Its colliders carry a {@link Surface} as fixture user data, which is how
 * walkers' ray casts tell ground from other bodies.
 */
public final class Terrain {

    /** User data of a ground fixture. */
    public static final class Surface {
    }
}
