/*
 * Forwards a click on an item row to its dialog, making that row's item the current selection.
 */
package com.a.c.f.e.a.a.a.m.b;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickHandler extends ClickListener
{
    private ItemDialog.ItemButton row;
    private ItemDialog panel;
    
    ClickHandler(final ItemDialog.ItemButton row, final ItemDialog panel) {
        this.row = row;
        this.panel = panel;
    }
    
    @Override
    public final void clicked(final InputEvent event, final float f, final float f2) {
        // Rows with no item ignore clicks, so the dialog's selection stays as it was.
        if (this.row.itemIcon == null) {
            return;
        }
        this.panel.setSelectedItem(this.row.itemIcon);
    }
}
