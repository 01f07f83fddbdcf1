package com.game.client.screen.hud.panel.dialog.base.labels;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A label button's click: the panel selects the skill the button holds. */
final class ClickHandler extends ClickListener {
    private final LabelPanel.LabelButton button;
    private final LabelPanel panel;

    ClickHandler(LabelPanel.LabelButton button, LabelPanel panel) {
        this.button = button;
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        panel.setCell(button.controller);
    }
}
