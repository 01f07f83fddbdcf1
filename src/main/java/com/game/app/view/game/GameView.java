package com.game.app.view.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;

/** The game view a hint step looks at: the hud's panels by class.
 * The game screen is one (com.a.c.f.a.Updatable): ItemManager makes its steps with it, so the registry is the screen's, one for the game. */
public interface GameView {
	/**
	 * As an interface field this is static and final, so every GameView shares one hud.
	 */
	public final Hud hud = new Hud();

	public static class Hud {
		private final ObjectMap<Class<?>, Actor> panels = new ObjectMap<Class<?>, Actor>();

		public void add(final Actor panel) {
			// Keyed by exact class, so adding a second panel of the same class replaces the first.
			panels.put(panel.getClass(), panel);
		}

		public <T extends Actor> T get(final Class<T> type) {
			// Only the exact class matches, so a subclass panel is not found through its
			// superclass; returns null when absent.
			return type.cast(panels.get(type));
		}
	}
}
