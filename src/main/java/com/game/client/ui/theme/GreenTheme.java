/*
 * Named theme holding one fixed opaque libGDX Color, whose instance the getter shares.
 */
package com.game.client.ui.theme;

import com.badlogic.gdx.graphics.Color;

public final class GreenTheme extends ColorBase {
	private Color greenColor = new Color(0.38f, 0.94f, 0, 1);

	public GreenTheme(String _toString) {
		super(_toString);
	}

	public final Color getGreenColor() {
		return greenColor;
	}

}
