package com.game.app.screens.play.objects.world;

/**
 * The play world as its walkers see it: whether it runs, and its Box2D fixtures (through its adapter), among which
 * those carrying a RopeUserData are ground a rope walks on.
 */
public class World {
    /**
     * Starts true and is public, so any holder of the world can change it; nothing here clears it.
     */
    public boolean running = true;
    private final Adapter adapter;

    public World(com.badlogic.gdx.physics.box2d.World fixtures) {
        this.adapter = new Adapter(fixtures);
    }

    public final Adapter getAdapter() {
        return adapter;
    }

    /** The Box2D world the play world's fixtures live in. */
    public static final class Adapter {
        private final com.badlogic.gdx.physics.box2d.World fixtures;

        /**
         * Package-private, so only World makes an adapter: one per world, around the Box2D world
         * it was given.
         */
        Adapter(com.badlogic.gdx.physics.box2d.World fixtures) {
            this.fixtures = fixtures;
        }

        public com.badlogic.gdx.physics.box2d.World getFixtures() {
            return fixtures;
        }
    }

    /** The user data of a ground fixture a rope walks on. */
    public static final class RopeUserData {
    }
}
