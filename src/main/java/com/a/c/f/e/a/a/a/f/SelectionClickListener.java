package com.a.c.f.e.a.a.a.f;

import com.game.client.MainGame;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.MenuOptions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SelectionClickListener extends ClickListener {

	private ItemButton source;
	private OptionButtonPool pool;

	// Sec: constructors
	SelectionClickListener(OptionButtonPool pool, ItemButton button) {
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
		ItemMenu menu = MainGame.instance
				.getGameScreen()								// the game screen
				.hudLayer										// then its HUD
				.get(ItemMenu.class);							// then the ItemMenu

		// Open the menu with the default option as its only choice
		ItemMenu.Option option = MenuOptions.defaultOption;
		// The menu receives a one-element array holding the same default option it is given as the
		// selected one, so no other choice can be picked.
		ItemMenu.Option[] options = new ItemMenu.Option[1];
		options[0] = MenuOptions.defaultOption;
		// Reads the item from the button again rather than reusing the null-checked value.
		menu.show(source, source.getItem(), option, options);
	}
}
