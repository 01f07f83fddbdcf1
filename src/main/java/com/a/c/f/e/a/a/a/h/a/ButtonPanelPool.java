/*
 * Builds pooled ItemButtons from the host's buttonStyle, each given a ButtonClickListener bound to
 * this pool and that button, and all registered in one ButtonGroup, which by default lets one
 * button be checked at a time.
 */
package com.a.c.f.e.a.a.a.h.a;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;
import com.game.text.ItemButton;

final class ButtonPanelPool extends Pool{
	private ButtonGroup<Button> group;
	private ButtonPanel.ParentFirstVisibilityActor host;
	ButtonPanelPool(ButtonPanel.ParentFirstVisibilityActor par){
		this.group = new ButtonGroup<Button>();
		this.host = par;
	}
	/**
	 * Pool calls this only when obtain finds no free instance, so a freed and reused button keeps
	 * its listener and group membership rather than gaining another.
	 */
	@Override
	protected final Object newObject() {
		// every pooled button joins the shared group
		final ItemButton button = new ItemButton(this.host.buttonStyle);
		button.addListener(new ButtonClickListener(this,button));
		this.group.add(button);
		return button;
	}
	
}
