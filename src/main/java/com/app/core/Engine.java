package com.app.core;

/** Engine-wide state the guide steps read. */
public final class Engine {
	/** Guide progress: the stage (mode) and the step count within it. */
	public static final Session session = new Session();

	private Engine() {
	}

	/**
	 * The only instance is session. Its fields start at 0, and any code may write them.
	 */
	public static final class Session {
		public int mode;
		public int count;
	}
}
