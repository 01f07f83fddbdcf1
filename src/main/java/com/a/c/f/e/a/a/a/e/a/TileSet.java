package com.a.c.f.e.a.a.a.e.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.core.screens.play.hud.buttons.ItemButton;

/** The two buttons of a tile set; clicking one opens the item dialog for its item. */
final class TileSet extends ParentFirstVisibilityActor {
    ItemButton firstButton, tileButton;

    TileSet(SpriteRenderer renderer) {
        super(renderer);
        add(firstButton = new ItemButton(this.renderer)).size(104f).space(10f);
        firstButton.addListener(new ButtonClickOne(this));
        add(tileButton = new ItemButton(this.renderer)).size(104f).space(10f);
        tileButton.addListener(new ButtonClickTwo(this));
    }
}
