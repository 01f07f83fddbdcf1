package com.app.engine.scene.node;

/** A node of the scene that runs fixture behaviours. */
public interface Fixture {
}
