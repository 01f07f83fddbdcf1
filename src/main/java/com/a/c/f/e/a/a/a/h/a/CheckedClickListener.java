package com.a.c.f.e.a.a.a.h.a;

import com.game.client.net.NetSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click listener for the toggle checkbox.
 * <p>
 * When clicked, it passes the checkbox's checked state to the network client.
 */
final class CheckedClickListener extends ClickListener {

	/** Section holding the toggle checkbox. */
	private MainScreen.ReportSection screen;

	/**
	 * Constructs the checked click listener.
	 *
	 * @param screen the section associated with this listener
	 */
	CheckedClickListener(MainScreen.ReportSection screen) {
		// The section is kept rather than its checkbox so the box is looked up on every click.
		this.screen = screen;
	}

	/**
	 * Called when the checkbox is toggled.
	 *
	 * @param event the input event for the click
	 * @param x the x-coordinate of the click within the actor
	 * @param y the y-coordinate of the click within the actor
	 */
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The state is read when the click fires, which for a libGDX checkbox is after it has
		// already toggled, so the value sent is the new state rather than the old one.
		NetSender.getInstance().sendToggle(screen.toggleBox.isChecked());
	}
}
