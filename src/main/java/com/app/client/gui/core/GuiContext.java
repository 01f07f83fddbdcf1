package com.app.client.gui.core;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;

/** The windows a tutorial step looks at: screens by class, and the hud grid.
 * The game screen is one (com.a.c.f.a.Updatable): ItemManager makes its steps with it, so the registry is the screen's, one for the game. */
public interface GuiContext {
	/**
	 * Static like every interface field: all GuiContexts share these screens.
	 */
	public final Screens screens = new Screens();

	public static class Screens {
		private final ObjectMap<Class<?>, Actor> windows = new ObjectMap<Class<?>, Actor>();
		public final Hud hud = new Hud();

		public void add(final Actor window) {
			// Keyed by the window's exact class, so a get by a supertype finds nothing.
			windows.put(window.getClass(), window);
		}

		public <T extends Actor> T get(final Class<T> type) {
			return type.cast(windows.get(type));
		}
	}

	public static class Hud {
		public final Grid grid = new Grid();
	}

	/** The hud's cells, row by row. */
	public static class Grid extends com.badlogic.gdx.scenes.scene2d.ui.Table {
		public Actor cellAt(final int x, final int y) {
			// Row-major order: with 4 columns, x 2 and y 1 is cell 1 * 4 + 2 = 6.
			return getCells().get(y * getColumns() + x).getActor();
		}
	}
}
