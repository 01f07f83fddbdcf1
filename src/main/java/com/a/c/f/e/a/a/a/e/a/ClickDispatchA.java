/*
 * Opens the HUD item menu for the item on a MenuFrame's touchable area whenever that area is
 * clicked. The secondary item action is passed both as the menu's main option and inside a freshly
 * built option array.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickDispatchA extends ClickListener {
	
	private MenuFrame MeNu;
	
	ClickDispatchA(MenuFrame menu) 
	{MeNu = menu;}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) 
	{
		ItemMenu pool = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
		// The button and its item are read from the frame at click time, so they reflect whatever
		// touchableArea holds then.
		ItemButton holder = MeNu.touchableArea;
		Item item = MeNu.touchableArea.getItem();
		ItemMenu.Option callback = ItemActions.secondaryCallback;
		ItemMenu.Option[] callbacks = new ItemMenu.Option[(int) -2314263790813704217L
				^ 0xfe6];
		// Only this slot is filled, and the array is rebuilt on every click.
		callbacks[0x7faa ^ (int) 3495957706538254250L] = ItemActions.secondaryCallback;
		pool.show(holder, item, callback, callbacks);
	}
}
