package com.a.c.f.e.a.a.a.o.a;

import com.a.c.Game;
import com.a.c.c.j.Entry;
import com.a.c.f.e.a.a.a.ActionCallbackAlt;
import com.a.c.f.e.a.a.a.CallBack;
import com.a.c.f.e.a.a.a.j.ActionMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens an action menu for the button this listener is bound to. Each pooled button gets its own
 * listener, so the button it reads never changes.
 */
final class SelectListener extends ClickListener {

	SelectListener(GroupItemPool owner, ItemButton button) {
		super();
		pool = owner;
		text = button;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		ActionMenu menu = Game.instance.getContext().itemPool.obtain(ActionMenu.class);
		ItemButton button = text;
		Entry entry = text.getEntry();
		CallBack callback = ActionCallbackAlt.defaultCallback;

		// The menu gets one option: the same default callback that is also passed as its handler.
		ActionMenu.OptionItem[] options = new ActionMenu.OptionItem[1];

		options[0] = callback;

		menu.init(button, entry, callback, options);

	}

	private GroupItemPool pool;
	private ItemButton text;
}
