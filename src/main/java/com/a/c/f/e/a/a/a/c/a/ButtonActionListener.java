/*
 * Handles a text dialog's submit callback by handing the entered text to the shared PacketSender
 * instance, keeping the click listener supplied at construction in a field.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.a.c.f.e.a.a.a.TextInputDialog;
import com.game.core.net.PacketSender;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Forwards the text entered in the dialog to the report sender.
 */
public final class ButtonActionListener implements TextInputDialog.SubmitListener {
    private ClickListener openScreenListener;

    public ButtonActionListener(ClickListener openScreenListener) {
        this.openScreenListener = openScreenListener;
    }

    @Override
    public final void onSubmit(String text) {
        // The sender is fetched on every submit rather than cached, so each call uses whatever
        // instance getInstance returns at that moment.
        PacketSender sender = PacketSender.getInstance();
        sender.sendText(text);
    }
}
