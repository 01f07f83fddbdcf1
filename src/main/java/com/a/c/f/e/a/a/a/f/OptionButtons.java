package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.j.Item;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.game.text.ItemButton;

/**
 * A row of item slots, one pooled item button per item it is given; a click on a slot opens the item
 * dialog for that slot's item.
 */
public final class OptionButtons extends ParentFirstVisibilityActor {
    /** The renderer the pooled buttons are built with. */
    final SpriteRenderer style;
    private final OptionButtonPool pool = new OptionButtonPool(this);
    private final Table row = new Table();

    public OptionButtons(SpriteRenderer renderer) {
        super(renderer);
        // Set after the pool already exists; the pool reads it only when it builds a button.
        style = renderer;
        // The row fills this actor, because it is added with addActor and not as a table cell.
        row.setFillParent(true);
        addActor(row);
    }

    /** Hands the slots back to the pool and shows one slot for each of items (a null entry is an empty slot). */
    public void setItems(Array<Item> items) {
        ItemButton.list(row, pool, items, Integer.MAX_VALUE);
        row.layout();
    }

    /** Runs as the window is shown: lists the player's bag as it is now. */
    @Override
    protected void hide() {
        // Reads MainGame.state.items on each call, so a replaced bag array is still picked up.
        setItems(com.game.client.MainGame.state.items);
    }
}
