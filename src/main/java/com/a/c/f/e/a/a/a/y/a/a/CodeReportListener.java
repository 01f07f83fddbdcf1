/*
 * A click listener that reports a checked code for the owner held by a menu button row. The owner
 * is read at click time, so one set after construction is still used.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.game.core.net.PacketSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CodeReportListener extends ClickListener {

    /*---------------------------------------------------
        Constructors
    ---------------------------------------------------*/

    CodeReportListener(MenuPanel.ButtonRow pools) {
        this.pools = pools;
    }

    /*--------------------------------------------------
            Methods
    ---------------------------------------------------*/

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // No owner yet means no packet is sent.
        if (pools.owner == null) {
            return;
        }

        PacketSender.getInstance().sendCodeChecked(pools.owner.id);
    }

    /*---------------------------------------------------
        Private Fields
    ---------------------------------------------------*/

    private MenuPanel.ButtonRow pools;

}
