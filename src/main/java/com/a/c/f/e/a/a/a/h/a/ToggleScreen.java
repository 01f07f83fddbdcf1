package com.a.c.f.e.a.a.a.h.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.ToggleButton;
import com.game.text.ItemButton;

/** Panel with a labelled check box whose state goes to the server on each click. */
public final class ToggleScreen extends ParentFirstVisibilityActor {
    final LabelTable labelTable;

    public ToggleScreen(SpriteRenderer renderer) {
        super(renderer);
        labelTable = new LabelTable(renderer);
        // The same 240 by 60 as its check box, which fills it from the origin.
        labelTable.setSize(240f, 60f);
        addActor(labelTable);
    }

    final class LabelTable extends ParentFirstVisibilityActor {
        final ToggleButton checkBox;

        LabelTable(SpriteRenderer renderer) {
            super(renderer);
            checkBox = new ToggleButton("", renderer);
            checkBox.setBounds(0f, 0f, 240f, 60f);
            addActor(checkBox);
            // CheckedToggleListener is given the LabelTable, not the box.
            checkBox.addListener(new CheckedToggleListener(this));
        }
    }

    /** An item slot that opens the item menu for its item. */
    final class Holder extends ParentFirstVisibilityActor {
        final ItemButton text;

        Holder(SpriteRenderer renderer) {
            super(renderer);
            text = new ItemButton(renderer);
            addActor(text);
            // ApplyToggleListener is given the holder, not the button.
            text.addListener(new ApplyToggleListener(this));
        }
    }
}
