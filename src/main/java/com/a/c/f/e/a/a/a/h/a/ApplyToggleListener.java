package com.a.c.f.e.a.a.a.h.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Applies the holder's text and its current item through the item screen, passing the widget
 * binding twice and then the pool binding.
 */
final class ApplyToggleListener extends ClickListener {

	private final ToggleScreen.Holder holder;

	ApplyToggleListener(ToggleScreen.Holder holder) {
		this.holder = holder;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// the primary option is passed both on its own and as the first of the listed options
		MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class).show(holder.text, holder.text.getItem(), ItemActions.PRIMARY, new ItemMenu.Option[] {ItemActions.PRIMARY, ItemActions.SECONDARY});
	}
}
