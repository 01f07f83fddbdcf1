/*
 * On click, stores the clicked button's value source in a static field of PhysicsWorld. It then
 * writes that value, followed by a percent sign, into the text label of the button's own panel.
 */
package com.ui.button;

import com.a.c.PhysicsWorld;
import com.game.client.screen.menu.MenuScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class TextPercentListener extends ClickListener {
	private MenuScreen.PercentPanel panel;
	private MenuScreen.PercentPanel.PercentButton button;
	public TextPercentListener(MenuScreen.PercentPanel.PercentButton button, MenuScreen.PercentPanel panel) {
		this.button = button;
		this.panel = panel;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Held in a static field, the selection persists after this listener and its panel.
		PhysicsWorld.percentSource = button.valueSource;
		// the label belongs to the panel that encloses the clicked button
		button.panel.textLabel.setText(String.valueOf(PhysicsWorld.percentSource.value + "%"));
	}

}
