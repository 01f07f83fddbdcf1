package com.app.client.screen.game.hud;

import com.app.client.screen.game.GameScreen;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.ui.screen.widget.menu.popup.ContextMenu;
import com.badlogic.gdx.utils.ObjectMap;

/** The game screen's HUD windows, one of each class, looked up by their class. */
public final class HudLayer {
    private final GameScreen screen;
    private final ObjectMap<Class<?>, Object> windows = new ObjectMap<>();

    public HudLayer(final GameScreen screen) {
        this.screen = screen;
        final ItemMenu itemMenu = new ItemMenu(screen.getSpriteRenderer());
        screen.getStage().addActor(itemMenu);
        windows.put(ItemMenu.class, itemMenu);
        final ContextMenu contextMenu = new ContextMenu(screen.getSpriteRenderer());
        screen.getStage().addActor(contextMenu);
        windows.put(ContextMenu.class, contextMenu);
    }

    public <T> T get(final Class<T> type) {
        return type.cast(windows.get(type));
    }
}
