package com.app.game.world.actors.listener;

import com.game.core.world.actors.Fixture;

public abstract class FixtureListener<T> {

    /**
     * Begin hook for the given fixture; does nothing by default.
     * @param fixture The fixture
     */
    public void onBegin(T fixture) {}

    /**
     * Update hook for the given fixture; does nothing by default.
     * @param fixture  The fixture
     * @param delta    The value passed along with the update
     */
    public void onUpdate(T fixture, float delta) {}

    /**
     * End hook for the given fixture; does nothing by default.
     * @param fixture The fixture
     */
    public void onEnd(T fixture) {}

    /**
     * Event hook for the given fixture; does nothing by default.
     * @param fixture The fixture
     * @param event The event name
     */
    public void onEvent(T fixture, String event) {}
}
