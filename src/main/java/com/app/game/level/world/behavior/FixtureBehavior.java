package com.app.game.level.world.behavior;

import com.app.engine.scene.node.Fixture;

/** A shared behaviour of a scene node: begun once, stopped, and told of the node's animation events. */
public abstract class FixtureBehavior {
    /** An event of the node's animation, by name. */
    public void onFixtureEvent(Fixture fixture, String name) {
    }

    /** The node leaves this behaviour. */
    public void onPaint(Fixture fixture) {
    }

    /** The node enters this behaviour. */
    public void onUpdate(Fixture fixture) {
    }
}
