package com.game.client.screens.hud.panels.dialogs.tabs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.core.net.PacketSender;

/** An option of the tab dialog picked: the choice goes to the server with the dialog's type, and the dialog closes. */
final class QuasaVik75neKlIilILliIIwHaTdoyOuwaNtherEHiHIhiHAHAHAHOhohOHehEHEGIRLkun75Closure extends ClickListener {
    private final TabPanel.TabButton button;
    private final TabPanel panel;

    QuasaVik75neKlIilILliIIwHaTdoyOuwaNtherEHiHIhiHAHAHAHOhohOHehEHEGIRLkun75Closure(TabPanel.TabButton button, TabPanel panel) {
        this.button = button;
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The choice is recorded before it is sent and before the dialog closes, so the panel
        // still holds it after closing.
        panel.selectedIndex = button.index;
        // tabType is narrowed to a byte, so values outside -128..127 wrap: 200 is sent as -56.
        PacketSender.getInstance().sendChoice((byte) panel.tabType, button.index);
        panel.close();
    }
}
