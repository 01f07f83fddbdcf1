package com.a.b.a;

import com.a.a.b.Collidable;
import com.a.a.b.Entity;

/** The contacts a product binding's view hands to its collider: as two bodies touch, and as they part. */
public final class Sensor {
    private Sensor() {
    }

    public interface Collider {
        /** The bodies touch at the point (each step while they do). */
        void onBeginContact(Contact contact, Fixture point);

        /** The bodies no longer touch. */
        void onEndContact(Contact contact);
    }

    /** A contact with another component's body. */
    public static final class Contact {
        private final Collidable other;

        public Contact(Collidable other) {
            this.other = other;
        }

        /** The entity of the other body. */
        public Entity getBody() {
            return other.getEntity();
        }
    }
}
