package com.app.game.ui.panel.menu.section.dialog;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.a.a.a.TabWindow;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.ui.screens.menu.PanelStyles;

/** A titled dialog: the tab window (title bar, close button, slides in from below); it takes the keyboard focus itself when its rows are set. */
public class BasePanel extends TabWindow {
    /**
     * Kept so subclasses draw with the same renderer the window was built with.
     */
    protected final SpriteRenderer spriteRenderer;
    /**
     * Always the panel itself; this is the actor that takes the keyboard focus.
     */
    protected final Actor focusActor = this;

    public BasePanel(SpriteRenderer renderer, PanelStyles style, String title) {
        super(renderer, null, title);
        this.spriteRenderer = renderer;
    }
}
