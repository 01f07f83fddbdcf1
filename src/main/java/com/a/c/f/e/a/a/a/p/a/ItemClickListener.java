/*
 * Opens a two-entry context menu at the click point for a row of a RecordList. The click's local
 * coordinates are converted to stage coordinates, and the menu taken from the game screen's HUD
 * layer is shown there with primary and secondary actions built from the row item's data.
 */
package com.a.c.f.e.a.a.a.p.a;

import com.game.client.MainGame;
import com.game.client.ui.screen.widget.menu.popup.ContextMenu;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * 物品点击侦听器
 *
 */
final class ItemClickListener extends ClickListener {
    private RecordList panel;
    private RecordList.Row actor;

    ItemClickListener(final RecordList.Row actor, final RecordList panel) {
        this.actor = actor;
        this.panel = panel;
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {
        // Rows without an item ignore clicks, so empty rows show no menu.
        if (actor.item == null) {
            return;
        }
        Vector2 location = actor.localToStageCoordinates(new Vector2(x, y));
        //在点击位置弹出菜单
        ContextMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ContextMenu.class);
        ContextMenu.MenuAction[] options = new ContextMenu.MenuAction[2];
        options[0] = ContextMenu.MenuAction.primary.create(actor.item.data);
        options[1] = ContextMenu.MenuAction.secondary.create(actor.item.data);
        menu.show(location.x, location.y, 10, options);
    }
}
