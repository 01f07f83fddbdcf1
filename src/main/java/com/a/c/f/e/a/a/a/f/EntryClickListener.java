package com.a.c.f.e.a.a.a.f;

import com.app.client.input.InputController;
import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Forwards every click to the shared InputController; the entry and owner it is built with do not
 * affect what a click does.
 */
final class EntryClickListener extends ClickListener {

	/**
	 * Both fields are written once in the constructor and never changed afterwards.
	 */
	private OptionButtons owner;
	private ItemButton action;

	// Sec: instantiation
	EntryClickListener(ItemButton entry, OptionButtons owner) {
		this.action = entry;
		this.owner = owner;
	}

	// Sec: overrides
	@Override
	public final void clicked(InputEvent event, float newX, float newY) {

		// The stored entry and owner are not used here; the click is
		// handed to the shared input controller.
		InputController.getInstance().onClick();
	}
}
