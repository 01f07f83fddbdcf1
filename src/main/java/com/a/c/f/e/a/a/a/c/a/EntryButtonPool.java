package com.a.c.f.e.a.a.a.c.a;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class EntryButtonPool extends Pool {
    private ButtonGroup<Button> group = new ButtonGroup<>();
    private ButtonsScreen.DetailPanel owner;
    EntryButtonPool(ButtonsScreen.DetailPanel un) {
        super();
        this.owner = un;
    }
    @Override
    protected final Object newObject() {
        ButtonsScreen.EntryButton button = owner.this$0.new EntryButton(owner.entryStyle);
        group.add(button);
        return button;
    }

}
