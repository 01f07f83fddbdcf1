/*
 * Opens the HUD item menu when an item panel's button is clicked, offering the shared default
 * action.
 */
package com.a.c.f.e.a.a.a.o.a;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickHandler2 extends ClickListener {

	ClickHandler2(ChapterScreen.ItemPanel itemPanel) {
		super();
		panel = itemPanel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The menu is looked up on the running game's HUD layer at each click rather than held in
		// a field.
		ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
		ItemButton button = panel.listPanel;
		Item entry = panel.listPanel.getItem();
		ItemMenu.Option callback = ItemActions.defaultCallback;

		// The default callback is passed both on its own and as the only entry in this one-element
		// options array.
		ItemMenu.Option[] options = new ItemMenu.Option[1];

		options[0] = callback;

		menu.show(button, entry, callback, options);

	}

	private ChapterScreen.ItemPanel panel;
}
