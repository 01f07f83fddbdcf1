package com.a.c.f.e.a.a.a.q.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.engine.gui.widgets.common.ThemedButton;

/** The list panel whose buttons InstancePool builds and ButtonClickListener listens to. */
public final class ButtonList extends ParentFirstVisibilityActor {
    final InstancePool buttons = new InstancePool(this);

    public ButtonList(SpriteRenderer renderer) {
        super(renderer);
    }

    /** One button of the list, drawn with the list's renderer. */
    final class ListButton extends ThemedButton {
        ListButton(SpriteRenderer renderer) {
            super(renderer);
            // ButtonList.this is the list that built this button, so the listener reaches both the
            // button and its list.
            addListener(new ButtonClickListener(this, ButtonList.this));
        }
    }
}
