/*
 * Named theme holding one fixed opaque libGDX Color; the getter returns that same mutable
 * instance.
 */
package com.game.client.ui.theme;

import com.badlogic.gdx.graphics.Color;

public final class YellowTheme extends ColorBase {
	private Color yellowColor = new Color(0.9451f, 0.9451f, 0, 1);

	public YellowTheme(String _toString) {
		super(_toString);
	}

	public final Color getYellowColor() {
		return yellowColor;
	}

}
