package com.app.client;

import com.app.client.bot.core.world.units.Unit;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntMap;

/** Client state the bot steps read: the account's features, the progress and the units. */
public final class ClientState {
	public static final Account account = new Account();
	public static final Progress progress = new Progress();
	/**
	 * There is no synchronization here. Callers must arrange any concurrent access.
	 */
	public static final Array<Unit> units = new Array<Unit>();

	private ClientState() {
	}

	public static final class Account {
		/** Features the account has, by id. */
		public final IntMap<Object> features = new IntMap<Object>();
	}

	public static final class Progress {
		/**
		 * Both fields are zero until set.
		 */
		public int stage;
		public int step;
	}
}
