/*
 * Click listener that opens the HUD item menu for the item in slotFour of a level-select frame. It
 * passes the primary item action both as the default callback and as the only listed option.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.ui.widgets.screens.game.buttons.TextBuilder;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickHandlerSecond extends ClickListener {

	private LevelSelectScreen.Frame panel;

	ClickHandlerSecond (LevelSelectScreen.Frame panel) {
		this.panel = panel;
	}

	@Override
	public final void clicked (InputEvent event, float x, float y) {
		// Shows the panel's option text and its item in the item pool screen
		ItemMenu pool = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
		TextBuilder text = panel.slotFour;
		Item item = panel.slotFour.getItem();
		// The same callback object is passed twice: once on its own and once as the single element
		// of the option array.
		ItemMenu.Option callback = ItemActions.callback;
		ItemMenu.Option[] opts = new ItemMenu.Option[1];
		opts[0] = ItemActions.callback;
		pool.show(text, item, callback, opts);
	}
}
