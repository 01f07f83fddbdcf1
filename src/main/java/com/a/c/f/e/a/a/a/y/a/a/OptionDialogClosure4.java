/*
 * Per-row click handler for the option dialog that turns the click from the row's local
 * coordinates into stage coordinates and opens the HUD's ContextMenu at that point. All four menu
 * actions are created from the id of the option shown in the clicked row, so every entry refers to
 * that one option.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.game.client.MainGame;
import com.game.client.ui.screen.widget.menu.popup.ContextMenu;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OptionDialogClosure4 extends ClickListener {
    private OptionDialog dialog;
    /**
     * The row this listener belongs to; its option supplies the id, and its position turns local
     * click coordinates into stage coordinates.
     */
    private OptionDialog.OptionButton cell;

    OptionDialogClosure4(OptionDialog.OptionButton cell, OptionDialog dialog) {
        super();
        this.cell = cell;
        this.dialog = dialog;
    }

    @Override
    public final void clicked(InputEvent event, float f, float f1) {
        // Opens the option popup at the clicked stage position with four entries for this row
        Vector2 vector = cell.localToStageCoordinates(new Vector2(f,
                f1));
        // The menu is fetched from the game screen's HUD layer on each click, so a game screen
        // must be showing when a row is clicked.
        ContextMenu option = MainGame.instance.getGameScreen().hudLayer
                .get(ContextMenu.class);
        float x = vector.x;
        float y = vector.y;
        ContextMenu.MenuAction[] elements = new ContextMenu.MenuAction[4];
        elements[0] = ContextMenu.MenuAction.topEntry.create(cell.option.id);
        elements[1] = ContextMenu.MenuAction.upperEntry.create(cell.option.id);
        elements[2] = ContextMenu.MenuAction.lowerEntry.create(cell.option.id);
        elements[3] = ContextMenu.MenuAction.bottomEntry.create(cell.option.id);
        option.show(x, y, 10, elements);
    }
}
