package com.a.c.f.e.a.a.a.e.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.core.screens.play.hud.buttons.ItemButton;

/** The use slot and the action slot of the game menu; clicking one opens the item dialog for its item. */
final class MenuPanel extends ParentFirstVisibilityActor {
    ItemButton useSlot, actionSlot;

    MenuPanel(SpriteRenderer renderer) {
        super(renderer);
        add(useSlot = new ItemButton(this.renderer)).size(104f).space(10f);
        useSlot.addListener(new ItemUseClickListener(this));
        add(actionSlot = new ItemButton(this.renderer)).size(104f).space(10f);
        actionSlot.addListener(new SecondaryActionClickListener(this));
    }
}
