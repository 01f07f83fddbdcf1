package com.a.c.f.e.a.a.a.h.a;

import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

/**
 * Pool of reusable text buttons.
 * <p>
 * Each new button gets a click listener and is added to a shared button group.
 */
final class ButtonPool extends Pool {

	/** Button group for managing mutually exclusive button selections. */
	private ButtonGroup<Button> buttonGroup = new ButtonGroup<>();

	/** Section that owns this pool. */
	private MainScreen.ItemSection owner;

	/**
	 * Constructs a button pool.
	 *
	 * @param owner the section that creates this pool
	 */
	ButtonPool(MainScreen.ItemSection owner) {
		this.owner = owner;
	}

	/**
	 * Creates a new button, registers its click listener and adds it to the button group.
	 *
	 * @return a new button configured for this pool
	 */
	@Override
	protected final Object newObject() {
		// Each button is built with the owner's style as it stands when the pool first needs a new
		// object; pooled buttons keep that style on reuse.
		final ItemButton newButton = new ItemButton(owner.style);

		// Register click listener for handling button interactions
		newButton.addListener(new ButtonClickListener(ButtonPool.this, newButton));

		// Add to button group to manage selection behavior
		buttonGroup.add(newButton);

		return newButton;
	}
}
