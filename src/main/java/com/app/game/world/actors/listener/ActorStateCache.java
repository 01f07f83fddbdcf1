package com.app.game.world.actors.listener;

import com.game.core.world.actors.Fixture;
import com.a.c.h.Utils;
import com.badlogic.gdx.utils.ObjectMap;

public class ActorStateCache<T> extends FixtureListener<T> {

    private final ObjectMap<T, State> states = new ObjectMap<>();

    /**
     * Retrieves the state stored for the given fixture. If no state exists yet, a new one is created, stored
     * and returned immediately. Otherwise, when {@code decrement} is set, the counter alternates between 0 and 1
     * unless {@code Utils.chance} holds for the stored timestamp with a threshold of 2000, in which case it is
     * reset to 0; the timestamp is refreshed afterwards. {@code from} and {@code timeout} are not used.
     * @param fixture The fixture to look up
     * @param from Not used
     * @param timeout Not used
     * @param decrement Whether an existing state should be advanced
     * @return The state stored for the given fixture
     */
    protected final State stateFor(T fixture, int from, int timeout, boolean decrement) {
        State state;

        if ((state = states.get(fixture)) == null) {
            state = new State();
            states.put(fixture, state);
        } else if (decrement) {
            if (!Utils.chance(state.timestamp, 2000)) {
                state.counter += 1;
                state.counter %= 2;
            } else {
                state.counter = 0;
            }

            state.timestamp = System.currentTimeMillis();
        }
        return state;
    }

    public static final class State {
        public int counter;
        public long timestamp;
    }
}
