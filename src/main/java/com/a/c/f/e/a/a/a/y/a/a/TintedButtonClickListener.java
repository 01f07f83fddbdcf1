/*
 * On a click, the listener sends the row's item button data through the shared PacketSender
 * instance. A row with no item sends nothing.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.game.core.net.PacketSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class TintedButtonClickListener extends ClickListener {
    private ActionPanel.ItemRow owner;

    TintedButtonClickListener(ActionPanel.ItemRow owner) {
        this.owner = owner;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (owner.item
                == null) {
            return;
        }
        PacketSender.getInstance()
                .sendButtons(owner.item.buttonData);
    }
}
