package com.app.util.event;

/** The events a skeleton view hands to its listener: one when an animation it plays comes to its end. */
public final class EventDispatcher {
    public interface Listener {
        /**
         * Called once for each animation that reaches its end.
         */
        void onEvent(Event event);
    }

    /** An animation that came to its end, by name. */
    public static final class Event {
        public final String name;

        public Event(String name) {
            this.name = name;
        }
    }
}
