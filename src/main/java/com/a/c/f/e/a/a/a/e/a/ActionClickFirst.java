package com.a.c.f.e.a.a.a.e.a;

import com.game.core.GameApp;
import com.game.core.ui.screens.main.hud.panels.HudPanels;
import com.game.core.ui.screens.main.hud.panels.dialogs.ActionDialog;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler bound to one row; it always reads the row's first slot at click time, so a slot
 * change after construction is picked up.
 */
final class ActionClickFirst extends ClickListener {

	private ActionPanel.Row listener;

	ActionClickFirst(
			ActionPanel.Row listener) {
		super();
		this.listener = listener;
	}

	/**
	 * The same callback is passed alone and as the only array entry; changing one without the
	 * other splits behaviour.
	 */
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Opens the action dialog for the item in the first slot
		GameApp.instance
				.getScreen()
				.dialogs
				.get(ActionDialog.class)
				.show(
						listener.firstSlot,
						listener.firstSlot.getItem(),
						HudPanels.actionCallback,
						new ActionDialog.Callback[] { HudPanels.actionCallback });
	}
}
