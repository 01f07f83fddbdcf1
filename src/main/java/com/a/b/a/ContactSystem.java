package com.a.b.a;

import com.a.a.b.Collidable;
import com.a.a.b.Entity;

/** The contacts a controller hands to its listener: as two bodies touch, and as they part. */
public final class ContactSystem {
    /**
     * Holder of the listener and contact types only; it has no instances.
     */
    private ContactSystem() {
    }

    public interface Listener {
        /** The bodies touch at the point (each step while they do). */
        void onBeginContact(Contact contact, Fixture point);

        /** The bodies no longer touch. */
        void onEndContact(Contact contact);
    }

    /** A contact with another component's body. */
    public static final class Contact extends World.Contact {
        public Contact(Collidable other) {
            super(other);
        }

        /** The entity of the other body. */
        public Entity getActor() {
            // The same entity as getBody(), under the name listeners use.
            return getBody();
        }
    }
}
