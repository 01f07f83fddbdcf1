package com.a.c.f.e.a.a.a.y.a.a;

import com.a.d.net.ReportSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener extends ClickListener {

    /*---------------------------------------------------
        Constructors
    ---------------------------------------------------*/

    ButtonClickListener(ButtonScreen.ButtonPools pools) {
        this.pools = pools;
    }

    /*--------------------------------------------------
            Methods
    ---------------------------------------------------*/

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (pools.button == null) {
            return;
        }

        ReportSender.instance().sendCodeChecked(pools.button.getCode());
    }

    /*---------------------------------------------------
        Private Fields
    ---------------------------------------------------*/

    private ButtonScreen.ButtonPools pools;

}
