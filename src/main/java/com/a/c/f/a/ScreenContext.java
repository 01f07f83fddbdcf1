package com.a.c.f.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;

/** What a focus step looks at: the screen's panels by class, and the home view.
 * The game screen is one (com.a.c.f.a.Updatable): ItemManager makes its steps with it, so the registry is the screen's, one for the game. */
public interface ScreenContext {
	/**
	 * Interface fields are static, so every implementer shares this one locator.
	 */
	public final Locator locator = new Locator();

	public static class Locator {
		private final ObjectMap<Class<?>, Actor> panels = new ObjectMap<Class<?>, Actor>();
		public final Home home = new Home();

		public void add(final Actor panel) {
			// Keyed by the panel's exact class: a second panel of that class replaces the first,
			// and find by a superclass misses it.
			panels.put(panel.getClass(), panel);
		}

		public <T extends Actor> T find(final Class<T> type) {
			// A class never added gives null.
			return type.cast(panels.get(type));
		}
	}

	/** The home view; focus falls back to its root. */
	public static class Home {
		public Actor root;
	}
}
