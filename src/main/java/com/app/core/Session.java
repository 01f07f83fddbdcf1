package com.app.core;

/** Session state the focus steps read. */
public final class Session {
	/** Guide progress: the stage (mode) and the step within it. */
	public static final State state = new State();

	/**
	 * Never instantiated. state is one shared instance whose fields start at 0.
	 */
	private Session() {
	}

	public static final class State {
		public int mode;
		public int step;
	}
}
