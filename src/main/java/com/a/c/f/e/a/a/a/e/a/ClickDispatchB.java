package com.a.c.f.e.a.a.a.e.a;

import com.a.c.Game;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ItemCallbacks;
import com.a.c.f.e.a.a.a.ItemCallbacks.ActionCallback2;
import com.a.c.f.e.a.a.a.j.itemPool;
import com.game.text.ItemHolder;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Forwards a click on the menu's frame to the item pool, using the frame's item at click time.
 */
final class ClickDispatchB extends ClickListener {
	
	private MenuWindow.menu MeNu;
	
	ClickDispatchB(MenuWindow.menu menu) 
	{MeNu = menu;}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		itemPool pool = Game.instance.getScreen().slot.get(itemPool.class);
		ItemHolder holder = MeNu.frame;
		// Fetched per click, so the item the frame holds at that moment is the one dispatched.
		Item item = MeNu.frame.getItem();
		ActionCallback2 callback = ItemCallbacks.callback2;
		itemPool.Callback[] callbacks = new itemPool.Callback[0x43ae
				^ (int) 3921594299921220527L];
		// callback2 is also put in the array, so the pool receives it both directly and among its
		// callbacks.
		callbacks[0x1e2d ^ (int) -5424180701392003539L] = ItemCallbacks.callback2;
		pool.fill(holder, item, callback, callbacks);
	}
}
