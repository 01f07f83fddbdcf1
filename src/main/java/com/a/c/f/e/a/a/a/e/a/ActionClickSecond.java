package com.a.c.f.e.a.a.a.e.a;

import com.game.core.GameApp;
import com.game.core.ui.screens.main.hud.panels.HudPanels;
import com.game.core.ui.screens.main.hud.panels.dialogs.ActionDialog;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Mirrors the first-slot handler but reads the row's second slot when clicked.
 */
final class ActionClickSecond extends ClickListener {

	private ActionPanel.Row listener;

	ActionClickSecond(
			ActionPanel.Row listener) {
		super();
		this.listener = listener;
	}

	/**
	 * No null check on the slot or item; an empty second slot goes to the dialog as is.
	 */
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Opens the action dialog for the item in the second slot
		GameApp.instance
				.getScreen()
				.dialogs
				.get(ActionDialog.class)
				.show(
						listener.secondSlot,
						listener.secondSlot.getItem(),
						HudPanels.actionCallback,
						new ActionDialog.Callback[] { HudPanels.actionCallback });
	}
}
