package com.app.client.engine.core.world.bodies;

import com.badlogic.gdx.math.Vector2;

/** A body of the world as a guided step sees it: its definition's id and where it stands. */
public final class Body {
	public final Data data = new Data();
	/**
	 * getShape returns this vector itself, so a caller's change moves the body.
	 */
	private final Vector2 shape = new Vector2();

	/** Where the body stands. */
	public Vector2 getShape() {
		return shape;
	}

	public static final class Data {
		public final Definition definition = new Definition();
	}

	public static final class Definition {
		public int id;
	}
}
