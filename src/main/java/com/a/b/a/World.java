package com.a.b.a;

import com.a.a.b.Collidable;
import com.a.a.b.Entity;

/** The contacts the physics world hands to an actor's listener. */
public final class World {
    /**
     * Holder of the listener and contact types only; it has no instances.
     */
    private World() {
    }

    /** Told of each body the actor touches: once a step, and with the point while they begin to touch. */
    public interface ContactListener {
        void onPointContact(Contact contact, ContactPoint point);

        void onContact(Contact contact);
    }

    /** A contact with another component's body. */
    public static class Contact {
        private final Collidable other;

        public Contact(Collidable other) {
            this.other = other;
        }

        /** The entity of the other body. */
        public Entity getBody() {
            // A contact made with a null collidable throws here.
            return other.getEntity();
        }
    }
}
