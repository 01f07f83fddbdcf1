/*
 * On click, opens the HUD item menu for this listener's item button and its current item, offering
 * only the shared default action.
 */
package com.a.c.f.e.a.a.a.o.a;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SelectListener extends ClickListener {

	SelectListener(GroupItemPool owner, ItemButton button) {
		super();
		pool = owner;
		text = button;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
		ItemButton button = text;
		// The item is read when the click happens, so a pooled button that now holds a different
		// item shows that item.
		Item entry = text.getItem();
		ItemMenu.Option callback = ItemActions.defaultCallback;

		ItemMenu.Option[] options = new ItemMenu.Option[1];

		options[0] = callback;

		menu.show(button, entry, callback, options);

	}

	private GroupItemPool pool;
	private ItemButton text;
}
