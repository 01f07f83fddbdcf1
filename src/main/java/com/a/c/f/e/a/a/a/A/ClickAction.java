/*
 * Click listener tied to one ItemList entry; each completed click sends that entry's value through
 * the shared PacketSender instance.
 */
package com.a.c.f.e.a.a.a.A;

import com.game.core.net.PacketSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickAction extends ClickListener {
    private ItemList owner;

    private ItemList.Item entry;

    @Override
    public final void clicked(final InputEvent inputEvent, final float x, final float y) {
        // The value is read when the click happens, so later changes to the entry are what get
        // sent.
        PacketSender.getInstance().dispatch(this.entry.value);
    }

    ClickAction(final ItemList.Item entry, final ItemList owner) {
        super();
        this.entry = entry;
        this.owner = owner;
    }
}
