package com.a.c.f.e.a.a.a.e.a;

import com.a.c.Game;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemCallbacks;
import com.a.c.f.e.a.a.a.ItemCallbacks.ActionCallbackAlt;
import com.a.c.f.e.a.a.a.j.itemPool;
import com.game.text.ItemHolder;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Forwards a click on the menu's touchable area to the item pool, so the pool acts on whichever
 * item that area holds when the click arrives.
 */
final class ClickDispatchA extends ClickListener {
	
	private MenuWindow.menu MeNu;
	
	ClickDispatchA(MenuWindow.menu menu) 
	{MeNu = menu;}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) 
	{
		itemPool pool = Game.instance.getScreen().slot.get(itemPool.class);
		ItemHolder holder = MeNu.touchableArea;
		// Read on every click rather than in the constructor, so a later change of item in the
		// area is picked up.
		Item item = MeNu.touchableArea.getItem();
		ActionCallbackAlt callback = ItemCallbacks.callbackAlt;
		itemPool.Callback[] callbacks = new itemPool.Callback[(int) -2314263790813704217L
				^ 0xfe6];
		// The same alt callback is passed both directly and inside the array handed to the pool.
		callbacks[0x7faa ^ (int) 3495957706538254250L] = ItemCallbacks.callbackAlt;
		pool.fill(holder, item, callback, callbacks);
	}
}
