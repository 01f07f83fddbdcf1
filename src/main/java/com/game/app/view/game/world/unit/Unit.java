package com.game.app.view.game.world.unit;

import com.badlogic.gdx.math.Vector2;

/** A unit in the world as the hints see it: where it is and its configured type. */
public class Unit {
	public final Data data = new Data();
	/**
	 * getPosition returns this vector itself, so callers move the unit by changing it.
	 */
	private final Vector2 position = new Vector2();

	public Vector2 getPosition() {
		return position;
	}

	public static class Data {
		public final Config config = new Config();
	}

	public static class Config {
		public int type;
	}
}
