package com.a.b.a;

import com.a.a.b.Collidable;

/** The contacts a product binding's view hands to its collider: as two bodies touch, and as they part. */
public final class Sensor {
    /**
     * Holder of the collider and contact types only; it has no instances.
     */
    private Sensor() {
    }

    public interface Collider {
        /** The bodies touch at the point (each step while they do). */
        void onBeginContact(Contact contact, Fixture point);

        /** The bodies no longer touch. */
        void onEndContact(Contact contact);
    }

    /** A contact with another component's body (getBody: its entity). */
    public static final class Contact extends World.Contact {
        /**
         * The other collidable is kept for getBody() to reach its entity.
         */
        public Contact(Collidable other) {
            super(other);
        }
    }
}
