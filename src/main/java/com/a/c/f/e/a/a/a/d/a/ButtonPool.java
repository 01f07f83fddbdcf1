package com.a.c.f.e.a.a.a.d.a;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class ButtonPool extends Pool {

    final Toolbar.Layout toolbar;
    private ButtonGroup<Button> group;

    ButtonPool(Toolbar.Layout toolbar) {
        group = new ButtonGroup<>();
        this.toolbar = toolbar;
    }

    @Override
    protected final Object newObject() {
        final Toolbar.ItemButton button = this.toolbar.this$0.new ItemButton(this.toolbar.contentLayer);

        button.addListener(new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure(this, button));
        group.add(button);

        return button;
    }
}
