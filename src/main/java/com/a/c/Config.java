package com.a.c;

/** Configuration the focus steps read. */
public final class Config {
	public static final Constants constants = new Constants();

	private Config() {
	}

	/** CODE_NONE picks the purchase code (0: 21, else 22); CODE_A and CODE_B the guide's progress. */
	public static final class Constants {
		/**
		 * All three are 0 until something sets them.
		 */
		public int CODE_NONE;
		public int CODE_A;
		public int CODE_B;
	}
}
