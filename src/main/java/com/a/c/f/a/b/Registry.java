package com.a.c.f.a.b;

/** Shared registries the guide steps read. */
public final class Registry {

	private Registry() {
	}

	/** The bodies: how many there are against the limit. */
	public static final class BodyActor {
		private static final Count COUNT = new Count();

		private BodyActor() {
		}

		public static Count getCount() {
			return COUNT;
		}
	}

	public static final class Count {
		public final Cache cache = new Cache();
	}

	public static final class Cache {
		public int count;
		public int limit;
	}
}
