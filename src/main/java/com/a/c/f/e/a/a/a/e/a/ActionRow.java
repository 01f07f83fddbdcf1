package com.a.c.f.e.a.a.a.e.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.core.screens.play.hud.buttons.ItemButton;

/** A row of two item slots; clicking one opens the item dialog for its item. */
final class ActionRow extends ParentFirstVisibilityActor {
    ItemButton firstSlot, secondSlot;

    ActionRow(SpriteRenderer renderer) {
        super(renderer);
        add(firstSlot = new ItemButton(this.renderer)).size(104f).space(10f);
        firstSlot.addListener(new ActionClickFirst(this));
        add(secondSlot = new ItemButton(this.renderer)).size(104f).space(10f);
        secondSlot.addListener(new ActionClickSecond(this));
    }
}
