/*
 * Click listener for the menu: each click asks the button held by the current screen's stage to
 * hide the static Game.actor, whatever the click position.
 */
package com.a.c.f.e.b;

import com.a.c.GameMain;
import com.a.c.f.e.Game;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionClickListener extends ClickListener
{

	private MenuButtons menuButtons;
	
	ActionClickListener(MenuButtons menuButtons)
	{
		super();
		this.menuButtons = menuButtons;
	}
	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		// The stage is looked up at click time, so the hide goes to whichever screen is current
		// when the click happens.
		GameMain.screen.getStage()
				.button.hide(Game.actor);
	}
}
