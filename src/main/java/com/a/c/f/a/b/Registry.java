package com.a.c.f.a.b;

import com.badlogic.gdx.math.Vector2;

/** Shared registries the guide steps read. */
public final class Registry {

	private Registry() {
	}

	/** The bodies: how many there are against the limit. */
	public static final class BodyActor {
		/**
		 * One shared instance each; every getter call returns the same object, so a change is seen
		 * by all readers.
		 */
		private static final Count COUNT = new Count();
		private static final Store STORE = new Store();

		private BodyActor() {
		}

		public static Count getCount() {
			return COUNT;
		}

		public static Store getStore() {
			return STORE;
		}
	}

	public static final class Count {
		public final Cache cache = new Cache();
	}

	/** A switch with the point it stands for; turning it on makes that point the current one. */
	public static final class Store {
		public final Toggle toggle = new Toggle();
		public final Prefs prefs = new Prefs();
		private final Vector2 value = new Vector2();

		/**
		 * Returns the stored vector itself, so changing it changes the store's point.
		 */
		public Vector2 getValue() {
			return value;
		}
	}

	public static final class Toggle {
		public boolean enabled;
	}

	public static final class Prefs {
		public boolean persisted;

		public void setPersisted(boolean persisted) {
			this.persisted = persisted;
		}
	}

	public static final class Cache {
		/**
		 * Both start at zero, and nothing here keeps count within limit.
		 */
		public int count;
		public int limit;
	}
}
