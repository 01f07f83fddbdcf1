package com.game.app.world.entity.actors.movement.seeking;

import com.a.a.b.Entity;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.game.engine.core.EntityType;

/** An item flying from where it was dropped to whoever collects it; its SeekingActor moves it until it arrives. */
public final class Seeker {
    /** The seekers in flight. */
    public static final Array<Seeker> active = new Array<>();

    private final Entity body;
    private final Vector2 location = new Vector2();
    private final Item item;
    private Target target;

    public Seeker(Entity body, Item item, Target target) {
        this.body = body;
        this.item = item;
        this.target = target;
        // Copies the effect's start point, so the item's own point stays put while the seeker
        // moves.
        location.set(item.getEffect());
        // Added to active before its actor is made.
        active.add(this);
        // The actor is not kept here; it moves this seeker until it arrives.
        new com.a.c.f.a.b.b.b.crypto.SeekingActor(this);
    }

    public Entity getBody() {
        return body;
    }

    /** Whom the item flies to; null once it has arrived. */
    public Target getTarget() {
        return target;
    }

    /** Where the item is now; moved in place as it flies. */
    public Vector2 getLocation() {
        return location;
    }

    public Vector2 getPosition() {
        // The same vector as getLocation(), so a seeker can serve as a position.
        return location;
    }

    public Item getItem() {
        return item;
    }

    /** Takes the seeker out of flight: it has no target any more. */
    public static void remove(Seeker seeker) {
        // The target is cleared first, so getTarget() returns null afterwards even if the seeker
        // was not in active.
        seeker.target = null;
        // Removed by identity; a seeker that is not in the array leaves it unchanged.
        active.removeValue(seeker, true);
    }

    /** Who can collect a seeker. */
    public interface Target {
        Vector2 getPosition();

        EntityType getType();
    }

    /** The item carried: the skin its pick-up effect wears and where that effect starts. */
    public static final class Item {
        public final Info info = new Info();
        private final Vector2 effect = new Vector2();

        public Item(String name, float x, float y) {
            info.name = name;
            // This is only the starting point; each seeker copies it and moves its own vector.
            effect.set(x, y);
        }

        public Vector2 getEffect() {
            return effect;
        }

        public static final class Info {
            public String name;
        }
    }
}
