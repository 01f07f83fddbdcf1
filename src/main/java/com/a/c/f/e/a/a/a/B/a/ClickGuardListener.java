/*
 * Click listener that sends an item card's state entry id and value through the network client
 * singleton, ignoring clicks when the card has no state.
 */
package com.a.c.f.e.a.a.a.B.a;

import com.app.client.net.NetClient;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickGuardListener extends ClickListener {
    private TextActorHolder.ItemCard item;

    ClickGuardListener(final TextActorHolder.ItemCard item) {
        this.item = item;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // Only states with code 1 are forwarded
        if (this.item.state != null && this.item.state.code == 1) {
            NetClient.getInstance().sendIds(this.item.state.entry.id, this.item.state.value);
            return;
        }
    }
}
