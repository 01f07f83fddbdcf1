package com.app.game.ui.panel.menu.section.dialog;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.ui.screens.menu.PanelStyles;

/** A titled dialog of the style's size, centred on the screen; it takes the keyboard focus itself when its rows are set. */
public class BasePanel extends com.game.ui.screens.menu.panels.common.base.BasePanel {
    protected final SpriteRenderer spriteRenderer;
    protected final Actor focusActor = this;

    public BasePanel(SpriteRenderer renderer, PanelStyles style, String title) {
        super(renderer, style, title);
        this.spriteRenderer = renderer;
    }
}
