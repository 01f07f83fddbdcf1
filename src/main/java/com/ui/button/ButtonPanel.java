package com.ui.button;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.text.ItemButton;
import com.game.engine.gui.widgets.common.SpriteActor;

/** The panel whose entries ButtonEntryPool builds and ButtonClickListener listens to. */
public final class ButtonPanel extends ParentFirstVisibilityActor {
    public ButtonPanel(SpriteRenderer renderer) {
        super(renderer);
    }

    /** One entry of the panel: an item slot that opens the item menu when clicked. */
    final class ButtonEntry extends SpriteActor {
        final ItemButton slot;

        ButtonEntry(SpriteRenderer renderer) {
            super(renderer);
            slot = new ItemButton(renderer);
            add(slot);
            addListener(new ButtonClickListener(this, ButtonPanel.this));
        }
    }
}
