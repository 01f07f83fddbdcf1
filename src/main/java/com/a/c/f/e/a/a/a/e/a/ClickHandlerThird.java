package com.a.c.f.e.a.a.a.e.a;

import com.a.c.Game;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.ActionCallbacks;
import com.a.c.f.e.a.a.a.ActionCallbacks.ActionCallbackAlt;
import com.a.c.f.e.a.a.a.j.itemPool;
import com.game.text.TextData;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Same flow as the other two handlers, but it uses the panel's textAlt and the alternate callback.
 */
final class ClickHandlerThird extends ClickListener {

	private LevelSelectScreen.Panel panel;

	ClickHandlerThird (LevelSelectScreen.Panel panel) {
		this.panel = panel;
	}

	@Override
	public final void clicked (InputEvent event, float x, float y) {
		// Shows the panel's alternate text and its item in the item pool screen
		itemPool pool = Game.instance.getActions().screens.get(itemPool.class);
		TextData text = panel.textAlt;
		Item item = panel.textAlt.getItem();
		ActionCallbackAlt callbackAlt = ActionCallbacks.callbackAlt;
		// The alternate callback fills both the callback argument and the single option slot.
		com.a.c.f.e.a.a.a.j.OptionItem[] opts = new com.a.c.f.e.a.a.a.j.OptionItem[1];
		opts[0] = ActionCallbacks.callbackAlt;
		pool.show(text, item, callbackAlt, opts);
	}
}
