package com.a.c.f.e;

/** The services' shared state, handed to the scheduler's updates. */
public final class Services {
	/**
	 * One shared state, made when the class loads. It has no fields.
	 */
	public static final State state = new State();

	private Services() {
	}

	public static final class State {
	}
}
