package com.app.game.ui.panels.tabs.menu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.core.net.PacketSender;

/** The choice panel's button, shown while no choice is offered: asks the server for one (cmd 27, sub 59). */
final class ClickForwarder extends ClickListener {
    private final MenuPanel.ChoicePanel panel;

    ClickForwarder(MenuPanel.ChoicePanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Each click sends one request; nothing here stops repeated clicks from sending more.
        PacketSender.getInstance().requestChoice();
    }
}
