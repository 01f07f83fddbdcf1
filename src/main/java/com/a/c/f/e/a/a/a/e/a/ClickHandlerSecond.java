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
 * Same as the first handler, but it reads the panel's optionItem instead of its text.
 */
final class ClickHandlerSecond extends ClickListener {

	private LevelSelectScreen.Panel panel;

	ClickHandlerSecond (LevelSelectScreen.Panel panel) {
		this.panel = panel;
	}

	@Override
	public final void clicked (InputEvent event, float x, float y) {
		// Shows the panel's option text and its item in the item pool screen
		itemPool pool = Game.instance.getActions().screens.get(itemPool.class);
		TextData text = panel.optionItem;
		Item item = panel.optionItem.getItem();
		ActionCallback2 callback = ActionCallbacks.callback;
		// The one-slot option array reuses the same callback that is passed as the screen's
		// callback.
		com.a.c.f.e.a.a.a.j.OptionItem[] opts = new com.a.c.f.e.a.a.a.j.OptionItem[1];
		opts[0] = ActionCallbacks.callback;
		pool.show(text, item, callback, opts);
	}
}
