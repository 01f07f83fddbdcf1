package com.a.c.f.e.a.a.a.h.a;

import com.game.client.net.NetSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click listener for the reset button.
 * <p>
 * When triggered, it passes the request on to the network client.
 */
final class ResetClickListener extends ClickListener {

	/** Section this listener belongs to. */
	private MainScreen.ReportSection screen;

	/**
	 * Constructs the reset click listener.
	 *
	 * @param screen the section associated with this listener
	 */
	ResetClickListener(MainScreen.ReportSection screen) {
		// Kept for symmetry with the toggle listener even though the click does not use it.
		this.screen = screen;
	}

	/**
	 * Called when the reset button is clicked.
	 *
	 * @param event the input event for the click
	 * @param x the x-coordinate of the click within the actor
	 * @param y the y-coordinate of the click within the actor
	 */
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The section is not read here; the request carries no state from it.
		NetSender.getInstance().sendReport();
	}
}
