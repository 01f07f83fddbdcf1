package com.game.client.ui.screens.menu.dialogs.panels;

import com.a.c.f.e.a.a.a.Panel;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.game.client.ui.screens.ViewTypes;
import com.game.core.WorldConstants;
import com.game.engine.core.GameContext;

/**
 * Menu dialog of the given size, centred on the screen: initialize names it and puts its view in the root table;
 * onOpened runs when it turns visible, onClosed when it is closed.
 */
public class BasePanel extends Panel {
    protected final Table root = new Table();
    protected String title = "";
    protected String subtitle = "";

    public BasePanel(GameContext context, ViewTypes type) {
        // Centred at half the scaled world size, so the dialog sits in the middle of the screen.
        super(context.renderer, null, WorldConstants.scaledWidth / 2f, WorldConstants.scaledHeight / 2f, Align.center,
                type.width, type.height);
        // The root table fills the whole dialog.
        add(root).grow();
    }

    protected void initialize(String title, String subtitle, Actor view) {
        this.title = title;
        this.subtitle = subtitle;
        // Each call adds another view; title and subtitle are only stored here.
        root.add(view).grow();
    }

    @Override
    protected void hide() {
        super.hide();
        onOpened();
    }

    @Override
    public void close() {
        super.close();
        // The hook runs after the panel's own close.
        onClosed();
    }

    /**
     * Empty by default; subclasses override these hooks.
     */
    protected void onOpened() {
    }

    protected void onClosed() {
    }
}
