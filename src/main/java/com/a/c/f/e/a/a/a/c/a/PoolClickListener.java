package com.a.c.f.e.a.a.a.c.a;

import com.app.client.GameApp;
import com.app.client.data.entries.Entry;
import com.app.client.ui.menu.panels.settings.options.Themes;
import com.a.c.f.e.a.a.a.ThemeListener;
import com.app.client.ui.menu.panels.settings.options.dialogs.OptionDialog;
import com.app.client.ui.menu.panels.settings.widgets.OptionButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Opens the option dialog for the one pooled button it was attached to; the pool reference is
 * stored but not read in clicked.
 */
final class PoolClickListener extends ClickListener {
	private OptionButton text;
	private ButtonPool pool;
	PoolClickListener(ButtonPool pool, OptionButton text) {
		this.pool = pool;
		this.text = text;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		OptionDialog dialog = GameApp.instance.getUi().dialogs.get(OptionDialog.class);
		OptionButton button = text;
		Entry entry = button.getEntry();
		// The primary theme serves as the listener for whatever the user picks, whichever of the
		// three choices it is.
		ThemeListener listener = Themes.PRIMARY;
		// Choices offered by the dialog for the clicked button
		OptionDialog.Choice[] items = new OptionDialog.Choice[3];
		items[0] = Themes.PRIMARY;
		items[1] = Themes.SECONDARY;
		items[2] = Themes.TERTIARY;
		// The dialog gets the button and its entry, so the result applies to that row's entry.
		dialog.show(button, entry, listener, items);
	}
}
