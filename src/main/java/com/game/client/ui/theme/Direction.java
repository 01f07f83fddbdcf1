/*
 * Fixed list of eight integer codes, 1 through 8, handed out as copies.
 */
package com.game.client.ui.theme;

public final class Direction {

	public static final int ENTRY_1 = 1;
	public static final int ENTRY_2 = 2;
	public static final int ENTRY_3 = 3;
	public static final int ENTRY_4 = 4;
	public static final int ENTRY_5 = 5;
	public static final int ENTRY_6 = 6;
	public static final int ENTRY_7 = 7;

	private static int ENTRY_FALLBACK = 8;

	private static final int[] sourceCodes = { ENTRY_1, ENTRY_2, ENTRY_3, ENTRY_4, ENTRY_5, ENTRY_6, ENTRY_7,
			ENTRY_FALLBACK };

	public static int[] getSourceCodes() {
		return sourceCodes.clone();
	}

	/**
	 * Static fields initialize in textual order, so sourceCodes is already filled when this copy
	 * is taken.
	 */
	public static final int[] Direction = getSourceCodes();

}
