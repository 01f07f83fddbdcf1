/*
 * Named theme holding one fixed opaque libGDX Color and an optional listener, which may be null or
 * cleared.
 */
package com.game.client.ui.theme;

import com.game.client.ui.Listener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Null;

public final class BlueTheme extends ColorBase {
	private Color blueColor = new Color(0.2275f, 0.2275f, 0.8078f, 1);
	@Null
	private Listener listener;

	public BlueTheme(String _toString) {
		super(_toString);
	}

	@Null
	public final Listener getListener() {
		return listener;
	}

	public final void setListener(@Null Listener listener) {
		this.listener = listener;

	}

	public final Color getBlueColor() {
		// Returns the shared instance, so caller edits change this theme.
		return blueColor;
	}

}
