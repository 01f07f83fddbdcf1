package com.a.c.f.e.a.a.a.y.a.a;

import com.a.d.net.NetClient;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure3
        extends ClickListener {
    private ButtonScreen.Holder holder;

    QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure3(ButtonScreen.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (holder.buttonPool == null) return;
        NetClient.getInstance().sendHealth(holder.buttonPool.skin);
    }
}
