package com.a.c.f.e.a.a.a.m.b;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.client.MainGame;

/** The close mark of a conversation button: drops that conversation from the list (and from the dialog if it was open). */
final class ClickHandler2 extends ClickListener {
    private final ItemDialog.ItemButton row;
    private final ItemDialog panel;

    ClickHandler2(final ItemDialog.ItemButton row, final ItemDialog panel) {
        this.row = row;
        this.panel = panel;
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        // Stopping the event keeps the click on the close mark from also acting as a click on the
        // conversation button.
        event.stop();
        if (this.row.itemIcon == null) {
            return;
        }
        // Removal is by identity (true). A row with no item returns above and changes nothing.
        MainGame.state.pages.removeValue(this.row.itemIcon, true);
        MainGame.state.pagesChanged = true;
        if (this.panel.selectedItem == this.row.itemIcon) {
            this.panel.selectedItem = null;
        }
        this.panel.onHidden();
    }
}
