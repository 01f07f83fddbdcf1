package com.a.c.f.e.a.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.ItemActor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickAction extends ClickListener {
	private ItemGridPanel.region target;
    private ItemGridPanel panel;
    
	ClickAction(ItemGridPanel.region region, ItemGridPanel grid) {
		target = region;
		panel = grid;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// Slots with no item ignore clicks, so the item actor never receives a null item.
		if(target.item == null)
			return;
		
		// Looks up the item actor on each click instead of caching it.
		final ItemActor items = MainGame.instance.getGameScreen().hudLayer.get(ItemActor.class);
		items.addItem(target, target.item);
	}

}
