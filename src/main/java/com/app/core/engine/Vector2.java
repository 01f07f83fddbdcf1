package com.app.core.engine;

/** A point of a shape. */
public class Vector2 extends com.badlogic.gdx.math.Vector2 {
}
