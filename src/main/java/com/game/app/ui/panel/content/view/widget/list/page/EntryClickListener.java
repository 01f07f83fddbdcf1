/*
 * Opens the HUD item menu when a pooled item button is clicked. It passes the button, the item the
 * button holds at that moment, the entry option, and a three-option list. The button pool in this
 * package creates one listener per button, so each listener stays bound to the button it was made
 * for.
 */
package com.game.app.ui.panel.content.view.widget.list.page;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.game.text.ItemButton;
import com.game.app.ui.panel.content.view.widget.ItemOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class EntryClickListener
	extends ClickListener {

	private final ItemButton button;

	private final QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure3 pool;

	EntryClickListener(
		final QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure3 pool,
		final ItemButton button) {
		this.pool = pool;
		this.button = button;
	}

	@Override
	public final void clicked(final InputEvent event,
		final float x, final float y) {
		final ItemMenu dialog = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
		final ItemButton itemButton =
			button;
		// The item is read on each click rather than stored, so the menu shows whatever item the
		// button holds when clicked.
		final Item item = button.getItem();
		final ItemMenu.Option option = ItemOptions.ENTRY_OPTION;
		// The menu is handed the options in the order entry, extra, common, and ENTRY_OPTION
		// appears both as the single option and first in the list.
		final ItemMenu.Option[] options =
			new ItemMenu.Option[] {
				ItemOptions.ENTRY_OPTION,
				ItemOptions.EXTRA_OPTION,
				ItemOptions.COMMON_OPTION
			};
		dialog.show(
			itemButton,
			item, option,
			options);
	}
}
