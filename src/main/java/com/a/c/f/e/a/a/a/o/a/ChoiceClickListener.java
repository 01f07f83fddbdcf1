package com.a.c.f.e.a.a.a.o.a;

import com.a.c.f.e.a.a.a.ItemActions;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.client.MainGame;

/** Opens the item menu for the item of the choice it is bound to, as SelectListener does for a slot. */
final class ChoiceClickListener extends ClickListener {
	private final ChoiceGroupPool pool;
	private final ChapterScreen.ChoiceButton button;

	ChoiceClickListener(ChoiceGroupPool pool, ChapterScreen.ChoiceButton button) {
		this.pool = pool;
		this.button = button;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Until fill sets an item, the click is ignored.
		if (button.item == null) {
			return;
		}
		// The default option serves both as the menu's main callback and as its only entry.
		ItemMenu.Option callback = ItemActions.defaultCallback;
		MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class).show(button, button.item, callback, new ItemMenu.Option[]{callback});
	}
}
