package com.a.c.f.e.a.a.a.h.a;

import com.a.c.Game;
import com.a.c.f.e.a.a.a.Bindings;
import com.a.c.f.e.a.a.a.j.ItemScreen;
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
		// the widget binding is passed both on its own and as the first of the listed bindings
		Game.instance.screen().items.find(ItemScreen.class).apply(holder.text, holder.text.getItem(), Bindings.widget, Bindings.widget, Bindings.pool);
	}
}
