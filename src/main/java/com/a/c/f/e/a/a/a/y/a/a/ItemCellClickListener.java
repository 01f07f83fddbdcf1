package com.a.c.f.e.a.a.a.y.a.a;

import com.a.d.net.GameController;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** An item panel cell's button: sends the request for the body the cell shows (cmd 27, sub 55). */
final class ItemCellClickListener extends ClickListener {
    private ItemPanel.ItemCell cell;

    ItemCellClickListener(ItemPanel.ItemCell cell) {
        this.cell = cell;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // A cell that holds no body yet ignores the click.
        if (cell.body == null) {
            return;
        }
        // Only the body's type id is passed on, not the body itself.
        GameController.getInstance().onSelect(cell.body.getTypeId());
    }
}
