package com.game.logic.data;

import com.badlogic.gdx.utils.ObjectLongMap;
import com.badlogic.gdx.utils.ObjectMap;

/** What each actor remembers: a time under a name, until it is cleared. */
public final class ActorMemory {
    /**
     * Keyed by the actor object itself; an actor's map stays here after its names are cleared.
     */
    private static final ObjectMap<Object, ObjectLongMap<String>> memories = new ObjectMap<>();

    private ActorMemory() {
    }

    public static void remember(Object actor, String name, long time) {
        ObjectLongMap<String> memory = memories.get(actor);
        if (memory == null) {
            memory = new ObjectLongMap<>();
            memories.put(actor, memory);
        }
        memory.put(name, time);
    }

    /** The time remembered under the name, or -1 when there is none. */
    public static long recall(Object actor, String name) {
        ObjectLongMap<String> memory = memories.get(actor);
        // -1 means nothing is remembered, so a stored time of -1 cannot be told apart from none.
        return memory == null ? -1L : memory.get(name, -1L);
    }

    public static void clear(Object actor, String name) {
        ObjectLongMap<String> memory = memories.get(actor);
        if (memory != null) {
            // Removes only the name; the actor's map remains, even when it is empty.
            memory.remove(name, -1L);
        }
    }
}
