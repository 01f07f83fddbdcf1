package com.app.game.ui.panel.menu.section.dialog.list;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.core.net.PacketSender;

/** A click on a list panel's row sends the row's index to the server. */
final class ClickAction extends ClickListener {
    private final ListPanel.RowButton row;
    private final ListPanel owner;

    ClickAction(ListPanel.RowButton row, ListPanel owner) {
        this.row = row;
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The row's index is read at click time, so a pooled row reused at another position sends
        // its new index.
        PacketSender.getInstance().sendListRow(row.index);
    }
}
