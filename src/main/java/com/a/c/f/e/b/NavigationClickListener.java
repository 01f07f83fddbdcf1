/*
 * Each click sends one visit message through the shared MessageSender instance, whatever the click
 * position or event details.
 */
package com.a.c.f.e.b;

import com.a.d.net.MessageSender;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class NavigationClickListener extends ClickListener {
    private Actor menu;

    NavigationClickListener(Actor menu) {
        this.menu = menu;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        MessageSender.getInstance()
                     .sendVisit();

    }

}
