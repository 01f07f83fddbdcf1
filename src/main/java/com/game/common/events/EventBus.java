package com.game.common.events;

import com.badlogic.gdx.utils.Array;

/** The panels' event bus: post(event) hands the event to every registered listener. */
public final class EventBus {
    /** A registered listener; handle runs for each event posted. */
    public abstract static class Listener {
        public abstract void handle(Event event);
    }

    /** An event, named by the class that posted it. */
    public static class Event {
        private final Class<?> source;

        public Event(Class<?> source) {
            this.source = source;
        }

        public Class<?> getSource() {
            return source;
        }
    }

    /**
     * Static and only ever added to: a listener stays for the program's life, and one registered
     * twice gets each event twice.
     */
    private static final Array<Listener> listeners = new Array<>();

    public static void register(Listener listener) {
        listeners.add(listener);
    }

    public static void post(Event event) {
        // Runs each listener in turn, in the order they were registered, before post returns.
        for (Listener listener : listeners) {
            listener.handle(event);
        }
    }
}
