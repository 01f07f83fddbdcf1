package com.game.app.ui.panel.content.view.widget.list.page;

import com.game.app.App;
import com.a.c.c.j.Item;
import com.game.app.ui.panel.content.view.button.ItemButton;
import com.game.app.ui.panel.content.view.widget.ItemOptions;
import com.game.app.ui.panel.content.view.widget.dialog.OptionDialog;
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
		final OptionDialog dialog = App.instance.getScreen().dialogs.get(OptionDialog.class);
		final ItemButton itemButton =
			button;
		// Read on each click because a pooled button can be reused for a different item between
		// clicks.
		final Item item = button.getItem();
		final OptionDialog.Option option = ItemOptions.ENTRY_OPTION;
		final OptionDialog.Option[] options =
			new OptionDialog.Option[] {
				ItemOptions.ENTRY_OPTION,
				ItemOptions.EXTRA_OPTION,
				ItemOptions.COMMON_OPTION
			};
		// Entry buttons offer three choices, ENTRY, EXTRA and COMMON, with ENTRY_OPTION
		// preselected; this differs from the main button's two-option dialog.
		dialog.show(
			itemButton,
			item, option,
			options);
	}
}
