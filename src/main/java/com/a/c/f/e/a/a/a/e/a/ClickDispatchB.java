/*
 * Handles clicks the same way as ClickDispatchA but for the MenuFrame's frame button, showing the
 * HUD item menu for that button's item. callback2 is passed as the main option and is also placed
 * in a new option array.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickDispatchB extends ClickListener {
	
	private MenuFrame MeNu;
	
	ClickDispatchB(MenuFrame menu) 
	{MeNu = menu;}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		ItemMenu pool = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
		// The frame field is read on each click rather than stored at construction.
		ItemButton holder = MeNu.frame;
		Item item = MeNu.frame.getItem();
		ItemMenu.Option callback = ItemActions.callback2;
		ItemMenu.Option[] callbacks = new ItemMenu.Option[0x43ae
				^ (int) 3921594299921220527L];
		// Only this slot is set; any other slots stay null.
		callbacks[0x1e2d ^ (int) -5424180701392003539L] = ItemActions.callback2;
		pool.show(holder, item, callback, callbacks);
	}
}
