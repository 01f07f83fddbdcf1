package com.a.c.f.e.a.a.a.k.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.j.Item;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.game.text.ItemButton;

/** Panel showing one item: its own slot and a grid of the items that go with it, each slot opening the item dialog. */
public final class ItemPanel extends ParentFirstVisibilityActor {
    final Item item;

    public ItemPanel(SpriteRenderer renderer) {
        super(renderer);
        // This Item is the inner panel class, not the item type show takes.
        item = new Item(renderer);
        item.setSize(480f, 360f);
        addActor(item);
    }

    /** Runs as the window is shown: shows the equipped item and the player's bag as it is now. */
    @Override
    protected void hide() {
        show(com.game.client.MainGame.state.equipped, com.game.client.MainGame.state.items);
    }

    /** Shows main in the panel's own slot and items in its grid, three to a row. */
    public void show(com.a.c.c.j.Item main, Array<com.a.c.c.j.Item> items) {
        item.button.setItem(main);
        // Three to a row.
        ItemButton.list(item.grid, item.pool, items, 3);
        // Lays out at once so the new cells have their positions before the next draw.
        item.grid.layout();
    }

    final class Item extends ParentFirstVisibilityActor {
        /** The renderer the pooled slots are built with. */
        final SpriteRenderer buttonStyle;
        final ItemButton button;
        /**
         * Built before buttonStyle is assigned; no button may be obtained during construction.
         */
        final ItemButtonPool pool = new ItemButtonPool(this);
        final Table grid = new Table().top().left();

        Item(SpriteRenderer renderer) {
            super(renderer);
            buttonStyle = renderer;
            button = new ItemButton(renderer);
            button.setBounds(0f, 0f, 104f, 104f);
            addActor(button);
            // MainButtonClickListener is given the inner panel and reads its button on each click.
            button.addListener(new MainButtonClickListener(this));
            grid.setBounds(124f, 0f, 356f, 360f);
            addActor(grid);
        }
    }
}
