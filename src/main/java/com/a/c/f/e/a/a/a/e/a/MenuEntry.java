package com.a.c.f.e.a.a.a.e.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.core.screens.play.hud.buttons.ItemButton;

/** An icon bar entry with one item slot that opens the item dialog for its item. */
final class MenuEntry extends ParentFirstVisibilityActor {
    ItemButton leftTable;

    MenuEntry(SpriteRenderer renderer) {
        super(renderer);
        add(leftTable = new ItemButton(this.renderer)).size(104f).space(10f);
        leftTable.addListener(new IconButtonClickListener(this));
    }
}
