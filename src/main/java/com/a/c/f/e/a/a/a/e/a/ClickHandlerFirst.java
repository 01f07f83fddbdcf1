package com.a.c.f.e.a.a.a.e.a;

import com.a.c.Game;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ActionCallbacks;
import com.a.c.f.e.a.a.a.ActionCallbacks.ActionCallback2;
import com.a.c.f.e.a.a.a.j.itemPool;
import com.game.text.TextData;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Handles a click on a level-select panel by opening the item pool screen with the panel's text
 * and its item.
 */
final class ClickHandlerFirst extends ClickListener {

	private LevelSelectScreen.Panel panel;

	ClickHandlerFirst (LevelSelectScreen.Panel panel) {
		this.panel = panel;
	}

	@Override
	public final void clicked (InputEvent event, float x, float y) {
		// Shows the panel's text and its item in the item pool screen
		itemPool pool = Game.instance.getActions().screens.get(itemPool.class);
		TextData text = panel.text;
		Item item = panel.text.getItem();
		ActionCallback2 callback = ActionCallbacks.callback;
		// The same callback goes in as both the callback and the only option, so the option array
		// always has length one.
		com.a.c.f.e.a.a.a.j.OptionItem[] opts = new com.a.c.f.e.a.a.a.j.OptionItem[1];
		opts[0] = ActionCallbacks.callback;
		pool.show(text, item, callback, opts);
	}
}
