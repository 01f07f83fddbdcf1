/*
 * Sends a checked-code packet carrying the id of the entry that a button row currently holds when
 * the row is clicked, and does nothing while the row holds no entry.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.game.core.net.PacketSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener extends ClickListener {

    private MenuPanel.ButtonRow holder;

    ButtonClickListener(MenuPanel.ButtonRow parent) {
        super();
        holder = parent;
    }


    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if(holder.owner == null) {
            return;
        }

        PacketSender.getInstance().sendCodeChecked(holder.owner.id);
    }
}
