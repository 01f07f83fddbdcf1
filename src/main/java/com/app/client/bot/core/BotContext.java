package com.app.client.bot.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.ObjectMap;

/** What a bot step looks at: the windows by class and the hud's menu button. */
public class BotContext {
	public final Ui ui = new Ui();

	public static class Ui {
		private final ObjectMap<Class<?>, Actor> windows = new ObjectMap<Class<?>, Actor>();
		public final Hud hud = new Hud();

		public void add(final Actor window) {
			windows.put(window.getClass(), window);
		}

		public <T extends Actor> T getWindow(final Class<T> type) {
			return type.cast(windows.get(type));
		}
	}

	public static class Hud {
		public final Button menuButton = new Button();
	}
}
