package com.a.c.f.e.a.a.a.h.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.engine.gui.widgets.common.ContrastTextButton;

/** Panel with one entry button that sends its report request on each click. */
public final class ButtonPanel extends ParentFirstVisibilityActor {
    final EntryActor entry;

    public ButtonPanel(SpriteRenderer renderer) {
        super(renderer);
        entry = new EntryActor(renderer);
        entry.setSize(240f, 60f);
        addActor(entry);
    }

    final class EntryActor extends ParentFirstVisibilityActor {
        final ContrastTextButton button;

        EntryActor(SpriteRenderer renderer) {
            super(renderer);
            button = new ContrastTextButton("", renderer);
            button.setBounds(0f, 0f, 240f, 60f);
            addActor(button);
            button.addListener(new ButtonClickListener2(this));
        }
    }
}
