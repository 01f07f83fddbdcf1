package com.app.client.bot.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.ObjectMap;

/** What a bot step looks at: the windows by class and the hud's menu button.
 * The game screen is one (com.a.c.f.a.Updatable): ItemManager makes its steps with it, so the registry is the screen's, one for the game. */
public interface BotContext {
	/**
	 * Interface fields are static, so every BotContext shares this one Ui.
	 */
	public final Ui ui = new Ui();

	public static class Ui {
		private final ObjectMap<Class<?>, Actor> windows = new ObjectMap<Class<?>, Actor>();
		public final Hud hud = new Hud();

		/**
		 * Keyed by exact class: adding a second window of that class replaces the first.
		 */
		public void add(final Actor window) {
			windows.put(window.getClass(), window);
		}

		/**
		 * Null when no window of exactly that class was added.
		 */
		public <T extends Actor> T getWindow(final Class<T> type) {
			return type.cast(windows.get(type));
		}
	}

	public static class Hud {
		public final Button menuButton = new Button(new Button.ButtonStyle());
	}
}
