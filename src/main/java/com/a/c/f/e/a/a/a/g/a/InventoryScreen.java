package com.a.c.f.e.a.a.a.g.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.j.Item;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.utils.Array;
import com.game.text.ItemButton;

/** The inventory screen's list of item slots: one pooled item button per item; a click on one opens the item dialog. */
public final class InventoryScreen {

    public static final class ItemList extends ParentFirstVisibilityActor {
        /** The renderer the pooled buttons are built with. */
        final SpriteRenderer buttonStyle;
        private final ItemListPool pool = new ItemListPool(this);

        public ItemList(SpriteRenderer renderer) {
            super(renderer);
            buttonStyle = renderer;
        }

        /** Hands the slots back to the pool and shows one slot for each item, four to a row. */
        public void setItems(Array<Item> items) {
            ItemButton.list(this, pool, items);
        }

        /** Runs as the window is shown: lists the player's bag as it is now. */
        @Override
        protected void hide() {
            setItems(com.game.client.MainGame.state.items);
        }
    }
}
