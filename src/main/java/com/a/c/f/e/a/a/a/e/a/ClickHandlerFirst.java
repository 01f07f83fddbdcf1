/*
 * Opens the running game's HUD item menu for the item in the first slot of a level-select frame
 * when that slot is clicked. The primary item action is offered as the only option.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.ui.widgets.screens.game.buttons.TextBuilder;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickHandlerFirst extends ClickListener {

	private LevelSelectScreen.Frame panel;

	ClickHandlerFirst (LevelSelectScreen.Frame panel) {
		this.panel = panel;
	}

	@Override
	public final void clicked (InputEvent event, float x, float y) {
		// Shows the panel's text and its item in the item pool screen
		ItemMenu pool = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
		TextBuilder text = panel.slotOne;
		// Slot and item are read on each click, not at construction, so the menu gets whatever the
		// slot holds at that moment.
		Item item = panel.slotOne.getItem();
		ItemMenu.Option callback = ItemActions.callback;
		ItemMenu.Option[] opts = new ItemMenu.Option[1];
		opts[0] = ItemActions.callback;
		pool.show(text, item, callback, opts);
	}
}
