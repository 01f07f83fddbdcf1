package com.app.core;

import com.app.core.framework.module.model.rows.Row;
import com.badlogic.gdx.utils.Array;

/** Game-wide data the scripted tasks read. */
public final class Game {
	/** The game's rows. */
	public static final Array<Row> rows = new Array<Row>();
	/** Task progress: the phase and the stage within it. */
	public static final State state = new State();

	/**
	 * Never instantiated. rows starts empty, and state's fields start at 0.
	 */
	private Game() {
	}

	public static final class State {
		public int phase;
		public int stage;
	}
}
