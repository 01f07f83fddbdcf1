package com.game.app.screens.play.objects.rope;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.Entity;
import com.a.a.b.EntityType;
import com.badlogic.gdx.math.Vector2;
import com.game.app.screens.play.objects.rope.control.RopeController;
import com.game.app.screens.play.objects.world.World;

/**
 * A walker in the play world: its RopeController walks it toward its goal (past it by the goal's radius, or
 * about it once the goal's behaviour is of type 2) at the goal's current speed, unless it is enabled (held),
 * limited, stunned or asleep.
 */
public class Rope extends PhysicsComponent {
    /**
     * These flags are plain public fields, so whoever sets active must clear it again to release
     * the rope.
     */
    public final Flag limits = new Flag();
    public final Flag stun = new Flag();
    public final Flag sleep = new Flag();
    public Goal goal;
    /**
     * Starts false; while true it holds the rope still, just as an active flag does.
     */
    public boolean enabled;
    private final World world;
    private final float length;

    public Rope(Stage stage, World world, float length) {
        super(stage, EntityType.OBJECT);
        this.world = world;
        this.length = length;
        // Made last, so world and length are already set if the controller reads them; no
        // reference to it is kept here.
        new RopeController(this);
    }

    public final Entity getBody() {
        return getEntity();
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final World getWorld() {
        return world;
    }

    /** The world its ground rays are cast in. */
    public final World getLevel() {
        // The same object getWorld() returns; both names reach the one world.
        return world;
    }

    /** Where the rope stands. */
    public final Vector2 getAnchor() {
        return getPosition();
    }

    /** How far ahead (twice the ray) it looks for ground. */
    public final float getLength() {
        // A length of 4 means ground rays of 2 units each.
        return length;
    }

    @Override
    protected void onDestroy() {
    }

    /** A condition that holds the rope still while active. */
    public static final class Flag {
        public boolean active;
    }

    /** Where the rope heads and how. */
    public static final class Goal {
        public final Vector2 position = new Vector2();
        public Behavior behavior;
        /**
         * Index into goal.behavior.speeds; it must stay within that array's bounds.
         */
        public int speedIndex;
    }

    /** Type 2 wanders about the goal; radius in hundredths of a world unit; speeds in world units a second. */
    public static final class Behavior {
        public int type;
        /**
         * A radius of 150 means 1.5 world units.
         */
        public float radius;
        public Speed[] speeds;
    }

    public static final class Speed {
        public float value;
    }
}
