/*
 * On click, always shows the screen's first toggle group and hides the second. Because the values
 * are fixed, repeated clicks leave the same state.
 */
package com.ui.button;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ToggleVisibilityListener extends ClickListener {
	private MenuScreen screen;
	ToggleVisibilityListener(MenuScreen screen) {
		this.screen = screen;
	}
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		screen.toggleGroupA.setVisible(true);
		screen.toggleGroupB.setVisible(false);
	}

}
