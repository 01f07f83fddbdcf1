package com.a.c.f.e.a.a.a.d.a;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class ButtonPool2 extends Pool {
    private ButtonGroup<Button> group = new ButtonGroup<>();
    final ActionPanel.ScreenHost screenHost;

    ButtonPool2(ActionPanel.ScreenHost host) {
        super(); screenHost = host;
    }

    @Override
    protected final Object newObject() {
        ButtonPool2 pool = this;
        ActionPanel.EntryButton button = new ActionPanel.EntryButton(pool.screenHost.contentLayer);

        button.addListener(new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure6(pool, button));
        pool.group.add(button);

        return button;
    }
}
