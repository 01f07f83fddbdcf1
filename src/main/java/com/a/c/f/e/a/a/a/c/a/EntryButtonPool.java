/*
 * Pool that builds ItemButton instances drawn with the owner's renderer and adds every new one to
 * a single shared ButtonGroup, so the buttons handed out by obtain behave as one mutually
 * exclusive selection set.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;
import com.game.text.ItemButton;
import com.game.engine.gui.widgets.common.SpriteActor;

final class EntryButtonPool extends Pool {
    private ButtonGroup<Button> group = new ButtonGroup<>();
    private SpriteActor owner;
    EntryButtonPool(SpriteActor un) {
        super();
        this.owner = un;
    }
    @Override
    protected final Object newObject() {
        ItemButton button = new ItemButton(owner.getRenderer());
        group.add(button);
        return button;
    }

}
