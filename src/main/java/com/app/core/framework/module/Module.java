package com.app.core.framework.module;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;

/** What a scripted task looks at: the widgets by class.
 * The game screen is one (com.a.c.f.a.Updatable): ItemManager makes its steps with it, so the registry is the screen's, one for the game. */
public interface Module {
	/**
	 * Interface fields are static and final, so every implementation shares this one registry.
	 */
	public final Widgets widgets = new Widgets();

	public static class Widgets {
		private final ObjectMap<Class<?>, Actor> widgets = new ObjectMap<Class<?>, Actor>();

		public void add(final Actor widget) {
			// Widgets are keyed by exact runtime class. A second widget of the same class replaces
			// the first.
			widgets.put(widget.getClass(), widget);
		}

		public <T extends Actor> T get(final Class<T> type) {
			// Returns null when no widget of exactly this class was added. A superclass key does
			// not find subclasses.
			return type.cast(widgets.get(type));
		}
	}
}
