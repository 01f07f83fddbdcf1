/*
 * Click handler bound to one pooled item button. On click it looks up the item menu in the game
 * screen's HUD layer and shows it for that button's item.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PoolClickListener extends ClickListener {
	private ItemButton text;
	private ButtonPool pool;
	PoolClickListener(ButtonPool pool, ItemButton text) {
		this.pool = pool;
		this.text = text;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		ItemMenu dialog = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
		ItemButton button = text;
		Item entry = button.getItem();
		// The primary option is passed on its own and is also the first of the three choices built
		// below.
		ItemMenu.Option listener = MenuOptions.primary;
		// Choices offered by the dialog for the clicked button
		ItemMenu.Option[] items = new ItemMenu.Option[3];
		items[0] = MenuOptions.primary;
		items[1] = MenuOptions.secondary;
		items[2] = MenuOptions.tertiary;
		dialog.show(button, entry, listener, items);
	}
}
