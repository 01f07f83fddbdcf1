package com.app.ui.screen.main.view.panel.menu.project.action;

import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ThemedButton;

/** The control of one of the project page's items; no line says what it changes, so it changes nothing. */
public final class FirstItemAction extends ThemedButton {
    /**
     * Only builds the themed button with the page's renderer; no listener is added.
     */
    public FirstItemAction(SpriteRenderer context) {
        super(context);
    }
}
