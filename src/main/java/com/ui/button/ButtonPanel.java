package com.ui.button;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.core.screens.play.hud.buttons.ItemButton;

/** Panel of pooled entries, each an item slot that opens the item menu when clicked. */
final class ButtonPanel extends ParentFirstVisibilityActor {
    final SpriteRenderer renderer;

    ButtonPanel(SpriteRenderer renderer) {
        super(renderer);
        this.renderer = renderer;
    }

    final class ButtonEntry extends ParentFirstVisibilityActor {
        final ItemButton slot;

        ButtonEntry(SpriteRenderer renderer) {
            super(renderer);
            slot = new ItemButton(renderer);
            addActor(slot);
            addListener(new ButtonClickListener(this, ButtonPanel.this));
        }
    }
}
