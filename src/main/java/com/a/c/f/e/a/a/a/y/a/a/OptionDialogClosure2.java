/*
 * Click handler for the option dialog that, on each click, sends a report through the shared
 * NetSender instance, whatever the click position.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.game.client.net.NetSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionDialogClosure2 extends ClickListener {
    private OptionDialog dialog;

    OptionDialogClosure2(OptionDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void clicked(InputEvent event, float f, float f1) {
        NetSender.getInstance().sendReport();
    }
}
