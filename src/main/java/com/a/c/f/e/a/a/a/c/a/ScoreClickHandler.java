/*
 * Reacts to a click on a score button by sending that button's current item id through the packet
 * sender singleton.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.game.core.net.PacketSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ScoreClickHandler extends ClickListener {
    private ScorePanel.ScoreButton button;

    ScoreClickHandler(ScorePanel.ScoreButton button) {
        this.button = button;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // A button with no item assigned ignores the click, so no record request goes out.
        if (button.item == null) return;
        PacketSender.getInstance().sendRecord(button.item.id);
    }
}
