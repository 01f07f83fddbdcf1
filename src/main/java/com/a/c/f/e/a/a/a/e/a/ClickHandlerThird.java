/*
 * Click listener that opens the HUD item menu for the item in slotThree of a level-select frame.
 * Unlike the other two handlers, it offers the secondary item action instead of the primary one.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.ui.widgets.screens.game.buttons.TextBuilder;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickHandlerThird extends ClickListener {

	/**
	 * Frame whose slotThree is read on every click. It is set once at construction and never
	 * replaced, so the handler follows later changes to that slot's item.
	 */
	private LevelSelectScreen.Frame panel;

	ClickHandlerThird (LevelSelectScreen.Frame panel) {
		this.panel = panel;
	}

	@Override
	public final void clicked (InputEvent event, float x, float y) {
		// Shows the panel's alternate text and its item in the item pool screen
		ItemMenu pool = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
		TextBuilder text = panel.slotThree;
		Item item = panel.slotThree.getItem();
		ItemMenu.Option callbackAlt = ItemActions.secondaryCallback;
		ItemMenu.Option[] opts = new ItemMenu.Option[1];
		opts[0] = ItemActions.secondaryCallback;
		pool.show(text, item, callbackAlt, opts);
	}
}
