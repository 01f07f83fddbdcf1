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
 * Opens the same menu as SelectListener, but from an item panel. The button and entry come from
 * the panel's listPanel and are read at click time.
 */
final class ClickHandler2 extends ClickListener {

	ClickHandler2(ChapterScreen.ItemPanel itemPanel) {
		super();
		panel = itemPanel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		ActionMenu menu = Game.instance.getContext().itemPool.obtain(ActionMenu.class);
		ItemButton button = panel.listPanel;
		Entry entry = panel.listPanel.getEntry();
		CallBack callback = ActionCallbackAlt.defaultCallback;

		// The menu gets one option: the default callback, which is also passed as the menu's
		// handler.
		ActionMenu.OptionItem[] options = new ActionMenu.OptionItem[1];

		options[0] = callback;

		menu.init(button, entry, callback, options);

	}

	private ChapterScreen.ItemPanel panel;
}
