package com.a.c.f.e.a.a.a.A;

import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.game.engine.gui.widgets.common.SpriteActor;

/** Owner of an {@link ActorPool}: a list of text entries, each sending its value when clicked. */
public final class ItemList extends SpriteActor {
    /**
     * This runs in the field initializer, so the pool is made before the constructor body.
     */
    final ActorPool pool = new ActorPool(this);

    public ItemList(SpriteRenderer renderer) {
        super(renderer);
    }

    final class Item extends ContrastTextButton {
        String value;

        Item(String value, SpriteRenderer renderer) {
            super(value, renderer);
            this.value = value;
            // value keeps the caption the button was made with. The listener gets both the entry
            // and its list.
            addListener(new ClickAction(this, ItemList.this));
        }
    }
}
