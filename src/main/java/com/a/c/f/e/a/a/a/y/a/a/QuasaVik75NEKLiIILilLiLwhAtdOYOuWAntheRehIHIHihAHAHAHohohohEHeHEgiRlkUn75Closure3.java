/*
 * Click listener for a MenuPanel row. On each click it sends a health request through the shared
 * NetHost for the row owner's id.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.game.client.net.NetHost;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure3
        extends ClickListener {
    private MenuPanel.ButtonRow holder;

    QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure3(MenuPanel.ButtonRow holder) {
        this.holder = holder;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // A row without an owner sends nothing.
        if (holder.owner == null) return;
        NetHost.getInstance().sendHealth(holder.owner.id);
    }
}
