package com.a.c.f.e.a.a.a.f;

import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

/**
 * Builds ItemButtons on demand; every button it creates shares one ButtonGroup, so they act as
 * radio buttons.
 */
final class OptionButtonPool extends Pool {

	// Sec: fields
	private ButtonGroup<Button> group;
	/**
	 * Its style is read in newObject, so it must be set before the first button is obtained.
	 */
	private OptionButtons owner;

	// Sec: constructors
	OptionButtonPool(OptionButtons owner) {
		// Each pool gets a fresh group, so buttons from different pools never share a checked
		// state.
		this.group = new ButtonGroup<>();
		this.owner = owner;
	}

	// Sec: imp. methods
	@Override protected final Object newObject() {

		// Create new pool entry
		final ItemButton g =
				new ItemButton
					(this.owner.style);

		// Add to the button group to make radio
		this.group.add(g);

		// Add the click listener
		g.addListener(new SelectionClickListener(this, g));
		// and each click is noted by the shared input controller
		g.addListener(new EntryClickListener(g, owner));

		// Each new button carries its own SelectionClickListener bound to that button.
		return g;
	}
}
