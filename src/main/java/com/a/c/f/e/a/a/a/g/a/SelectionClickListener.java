/*
 * Sends the chosen entry's target id and value over the network when a ButtonItem row is clicked.
 */
package com.a.c.f.e.a.a.a.g.a;

import com.game.client.net.NetSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SelectionClickListener extends ClickListener {
    private ItemListPanel.ButtonItem button;

    SelectionClickListener(ItemListPanel.ButtonItem button) {
        super();
        this.button = button;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The entry is read at click time, so a reused row sends its current data. Nothing is sent
        // when there is no entry or the entry is locked.
        if (this.button.entry != null) {
            if (!this.button.entry.locked) {
                NetSender.getInstance().sendPair2(
                        this.button.entry.target.id,
                        this.button.entry.value);
                return;
            }
        }
    }
}
