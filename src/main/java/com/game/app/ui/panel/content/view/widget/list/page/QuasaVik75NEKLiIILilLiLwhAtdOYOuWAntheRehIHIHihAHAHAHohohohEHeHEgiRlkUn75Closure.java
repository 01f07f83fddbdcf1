/*
 * Click listener for the main button of an ItemListView.Entries. On each click it shows the HUD
 * item menu for that button and its item, with the default option and a two-option list of default
 * then common.
 */
package com.game.app.ui.panel.content.view.widget.list.page;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.game.text.ItemButton;
import com.game.app.ui.panel.content.view.widget.ItemOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure extends ClickListener {

	private final ItemListView.Entries entries;

	QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure(final ItemListView.Entries entries) {
		this.entries = entries;
	}

	@Override
	public final void clicked(final InputEvent event,
		final float x, final float y) {
		// The menu is looked up on the current game screen's HUD layer at every click, never
		// cached.
		final ItemMenu dialog = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
		// entries.mainButton is read on each click, not captured in the constructor, so the menu
		// follows whatever button that field holds then.
		final ItemButton button = entries.mainButton;
		final Item item = entries.mainButton.getItem();
		final ItemMenu.Option option = ItemOptions.DEFAULT_OPTION;
		final ItemMenu.Option[] options =
			new ItemMenu.Option[] {
				ItemOptions.DEFAULT_OPTION,
				ItemOptions.COMMON_OPTION
			};
		dialog.show(
			button, item,
			option,
			options);
	}
}
