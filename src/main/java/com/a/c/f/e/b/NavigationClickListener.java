package com.a.c.f.e.b;

import com.a.d.net.NetworkClient;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class NavigationClickListener extends ClickListener {
    private Menu menu;

    NavigationClickListener(Menu menu) {
        this.menu = menu;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        NetworkClient.getNetwork()
                     .sendVisit();

    }

}
