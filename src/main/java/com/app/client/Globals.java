package com.app.client;

/** Client-wide state the tutorial steps read. */
public final class Globals {
	/** Tutorial progress: the stage (mode) and the step within it (index). */
	public static final Status status = new Status();

	private Globals() {
	}

	/**
	 * Both fields start at zero until something sets them.
	 */
	public static final class Status {
		public int mode;
		public int index;
	}
}
