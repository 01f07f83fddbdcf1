package com.a.c.f.e.a.a.a.e.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.core.screens.play.hud.buttons.ItemButton;
import com.game.engine.gui.widgets.common.ContrastTextButton;

/** The two item slots of a pair (clicking one opens the item dialog for its item) and its reset button. */
final class SlotPair extends ParentFirstVisibilityActor {
    ItemButton leftSlot, rightSlot;

    SlotPair(SpriteRenderer renderer) {
        super(renderer);
        add(leftSlot = new ItemButton(this.renderer)).size(104f).space(10f);
        leftSlot.addListener(new ShowDialogClickListener(this));
        add(rightSlot = new ItemButton(this.renderer)).size(104f).space(10f);
        rightSlot.addListener(new ShowOptionsClickListener(this));
        // The pair's reset button (ResetClickListener).
        final ContrastTextButton resetButton = new ContrastTextButton("", this.renderer);
        add(resetButton).size(169f, 63f).space(10f);
        resetButton.addListener(new ResetClickListener(this));
    }
}
