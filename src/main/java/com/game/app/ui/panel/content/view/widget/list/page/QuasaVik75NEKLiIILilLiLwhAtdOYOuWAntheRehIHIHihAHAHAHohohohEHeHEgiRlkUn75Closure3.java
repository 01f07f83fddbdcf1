/*
 * A libGDX Pool that builds item buttons in the entries' style. Each new button gets its own
 * EntryClickListener and joins one ButtonGroup shared by every button this pool creates.
 */
package com.game.app.ui.panel.content.view.widget.list.page;

import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure3 extends Pool {

	private final ButtonGroup<Button> buttonGroup;

	private final ItemListView.Entries entries;

	QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure3(
		final ItemListView.Entries entries) {
		super();
		buttonGroup = new ButtonGroup<>();
		this.entries = entries;
	}

	@Override
	protected final Object newObject() {
		final ItemButton button =
			new ItemButton(
				entries.style);
		button
			.addListener(
				new EntryClickListener(
					this, button));
		// Buttons join the group only here, when first created, so a freed and reused button keeps
		// its membership.
		buttonGroup
			.add(button);
		return button;
	}
}
