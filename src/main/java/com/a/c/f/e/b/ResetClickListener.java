/*
 * Click listener that resets the menu state by calling the static MenuButtons.resetState on every
 * click.
 */
package com.a.c.f.e.b;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ResetClickListener extends ClickListener
{

	private MenuButtons menuButtons;
	
	ResetClickListener(MenuButtons menuButtons)
	{
		super();
		this.menuButtons = menuButtons;
	}
	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		MenuButtons menuButtons = this.menuButtons;
		// The call is static on MenuButtons, so its effect does not depend on which instance this
		// listener was given.
		MenuButtons.resetState();
	}
}
