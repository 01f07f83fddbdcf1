package com.app.client.screen.game.hud;

import com.app.client.screen.game.GameScreen;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.ui.screen.widget.menu.popup.ContextMenu;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;

/** The game screen's HUD windows, one of each class, looked up by their class. */
public final class HudLayer {
    private final GameScreen screen;
    private final ObjectMap<Class<?>, Object> windows = new ObjectMap<>();

    public HudLayer(final GameScreen screen) {
        this.screen = screen;
        // Both menus are registered and on the stage from construction on.
        add(new ItemMenu(screen.getSpriteRenderer()));
        add(new ContextMenu(screen.getSpriteRenderer()));
    }

    /**
     * Null when no window of exactly that class was added.
     */
    public <T> T get(final Class<T> type) {
        return type.cast(windows.get(type));
    }

    /** Registers a HUD window under its class and shows it on the game screen's stage. */
    public <T extends Actor> T add(final T window) {
        // Keyed by exact class: a later window of the same class replaces the map entry but stays
        // on the stage.
        windows.put(window.getClass(), window);
        screen.getStage().addActor(window);
        return window;
    }
}
