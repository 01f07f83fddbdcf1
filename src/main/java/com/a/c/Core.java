package com.a.c;

import com.a.c.f.e.Services;
import com.badlogic.gdx.utils.Array;

/** The game core: its loop, whose scheduler runs the registered updates for the services' state. */
public final class Core {
	/**
	 * One shared core for the whole game.
	 */
	public static final Core game = new Core();
	private final Loop loop = new Loop();

	public Loop getLoop() {
		return loop;
	}

	public static final class Loop {
		public final Scheduler scheduler = new Scheduler();
	}

	public static final class Scheduler {
		/**
		 * Nothing is ever removed; each update runs on every call, in the order it was added.
		 */
		private final Array<Update> updates = new Array<Update>();

		public void add(final Update update) {
			updates.add(update);
		}

		public void update(final Services.State state) {
			for (final Update update : updates) {
				update.run(state);
			}
		}
	}

	/** An update the scheduler runs. */
	public interface Update {
		void run(Services.State state);
	}
}
