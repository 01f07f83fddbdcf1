package com.a.c.f.e.a.a.a.f;

import com.app.core.Registry;
import com.a.c.c.j.Item;
import com.app.core.ui.screens.game.hud.menus.MenuOptions;
import com.app.core.ui.screens.game.hud.menus.items.ItemMenu;
import com.app.core.ui.screens.game.hud.widgets.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SelectionClickListener extends ClickListener {

	private ItemButton source;
	private ButtonPool pool;

	// Sec: constructors
	SelectionClickListener(ButtonPool pool, ItemButton button) {
		this.pool = pool;
		this.source = button;
	}

	// Sec: api overrides
	@Override
	public final void clicked(InputEvent event, float x, float y) {

		// Start with some checks
		Item i = source.getItem();
		// A button with no item opens no menu, so empty slots ignore clicks.
		if (i == null) return;

		// Look up the item menu
		ItemMenu menu = Registry.instance
				.getSpriteSet()									// obtain sprite set
				.renderer										// then the renderer
				.getEntry(ItemMenu.class);						// then the ItemMenu

		// Open the menu with the default option as its only choice
		ItemMenu.MenuOption option = MenuOptions.defaultOption;
		// The menu receives a one-element array holding the same default option it is given as the
		// selected one, so no other choice can be picked.
		ItemMenu.MenuOption[] options = new ItemMenu.MenuOption[1];
		options[0] = MenuOptions.defaultOption;
		// Reads the item from the button again rather than reusing the null-checked value.
		menu.show(source, source.getItem(), option, options);
	}
}
