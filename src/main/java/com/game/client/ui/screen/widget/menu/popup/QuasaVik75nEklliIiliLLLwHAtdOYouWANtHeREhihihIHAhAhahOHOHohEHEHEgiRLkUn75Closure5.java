/*
 * A menu action that unboxes its stored value and passes the int to sendUse, skipping the send
 * when it is null.
 */
package com.game.client.ui.screen.widget.menu.popup;

import com.game.core.net.PacketSender;

final class QuasaVik75nEklliIiliLLLwHAtdOYouWANtHeREhihihIHAhAhahOHOHohEHEHEgiRLkUn75Closure5 extends ContextMenu.MenuAction
{
    @Override
    public final void run() {
        // This guard keeps the int cast from unboxing null.
        if (this.value == null) {
            return;
        }
        PacketSender.getInstance().sendUse((int)this.value);
    }
}
