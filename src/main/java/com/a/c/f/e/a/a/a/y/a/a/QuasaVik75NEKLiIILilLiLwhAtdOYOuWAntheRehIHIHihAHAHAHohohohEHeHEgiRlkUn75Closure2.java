/*
 * Click listener for a MenuPanel row. On each click it asks the shared NetHost to reload using the
 * id of the row's owner, with the row fixed at construction.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.game.client.net.NetHost;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure2
        extends ClickListener {
    private MenuPanel.ButtonRow holder;

    QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure2(MenuPanel.ButtonRow holder) {
        this.holder = holder;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        NetHost.getInstance().reloadIndexed(holder.owner.id);
    }
}
