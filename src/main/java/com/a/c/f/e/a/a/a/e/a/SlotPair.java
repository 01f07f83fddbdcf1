package com.a.c.f.e.a.a.a.e.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.core.screens.play.hud.buttons.ItemButton;

/** The two item slots of a pair; clicking one opens the item dialog for its item. */
final class SlotPair extends ParentFirstVisibilityActor {
    ItemButton leftSlot, rightSlot;

    SlotPair(SpriteRenderer renderer) {
        super(renderer);
        add(leftSlot = new ItemButton(this.renderer)).size(104f).space(10f);
        leftSlot.addListener(new ShowDialogClickListener(this));
        add(rightSlot = new ItemButton(this.renderer)).size(104f).space(10f);
        rightSlot.addListener(new ShowOptionsClickListener(this));
    }
}
