package com.app.core.game.state;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;

/** What a guide step looks at: the panels by class, and the actor to show with the menu closed.
 * The game screen is one (com.a.c.f.a.Updatable): ItemManager makes its steps with it, so the registry is the screen's, one for the game. */
public interface GameContext {
	/**
	 * Interface fields are static and final, so all implementations share this one locator.
	 */
	public final Locator locator = new Locator();

	public static class Locator {
		private final ObjectMap<Class<?>, Actor> panels = new ObjectMap<Class<?>, Actor>();
		public final Cache cache = new Cache();

		public void add(final Actor panel) {
			// Panels are keyed by exact runtime class. Adding another panel of the same class
			// replaces the first.
			panels.put(panel.getClass(), panel);
		}

		public <T extends Actor> T find(final Class<T> type) {
			// Returns null for a class that was never added. Subclasses are not matched.
			return type.cast(panels.get(type));
		}

		/** Ready once the actor to show with the menu closed is known. */
		public boolean isReady() {
			// Only visibleActor counts here. Registered panels are not checked.
			return cache.visibleActor != null;
		}
	}

	public static class Cache {
		public Actor visibleActor;
	}
}
