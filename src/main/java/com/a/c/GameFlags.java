package com.a.c;

/** Whether the game is blocking input: busy, locked or loading. */
public final class GameFlags {
	/**
	 * Each flag stays as last set; nothing here ever resets it.
	 */
	public static boolean busy;
	public static boolean locked;
	public static boolean loading;

	private GameFlags() {
	}
}
