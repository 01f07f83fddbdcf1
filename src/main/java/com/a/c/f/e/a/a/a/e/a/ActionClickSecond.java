/*
 * Click handler for a slot panel that shows the HUD's ItemMenu anchored at the panel's icon,
 * offering the primary item action as the default and only option.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.MainGame;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ActionClickSecond extends ClickListener {

	private InventoryScreen.SlotPanel listener;

	ActionClickSecond(
			InventoryScreen.SlotPanel listener) {
		super();
		this.listener = listener;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Opens the action dialog for the item in the second slot
		MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class)
				.show(
						listener.icon,
						listener.icon.getItem(),
						ItemActions.primaryAction,
						new ItemMenu.Option[] { ItemActions.primaryAction });
	}
}
