package com.app.client;

import com.app.client.engine.core.world.bodies.Body;
import com.badlogic.gdx.utils.Array;

/** What the guided steps read of the game: the bodies of the world and the player's progress (count, offset). */
public final class GameContext {
	/**
	 * Static and final, so every reader shares this one list for the client's whole life.
	 */
	public static final Array<Body> bodies = new Array<Body>();
	public static final State state = new State();

	private GameContext() {
	}

	public static final class State {
		public int count;
		public int offset;
	}
}
