/*
 * Builds a tabbed list with one pooled row per privilege. refreshRows first returns every RowItem
 * among the current showables to the pool and clears the tabs. It then obtains and configures a
 * row for each entry of Privilege.getList(), adding it under that entry's name and label. It does
 * nothing while Privilege.enabled is false.
 */
package com.a.c.f.e.a.a.a.i;

import com.a.a.c.SpriteRenderer;
import com.game.client.data.privileges.Privilege;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.Screens;
import com.a.c.f.e.a.a.a.TabbedActor;
import com.a.c.f.e.a.a.a.RowLabel;
import com.a.c.f.e.a.a.a.i.a.RowItem;
import com.badlogic.gdx.utils.Pool;

import java.util.Iterator;

public final class RowTabTable extends TabbedActor {
	private Pool<RowItem> itemPool;
	
	public RowTabTable(SpriteRenderer r) {
		super(r, Screens.screen);
		// Recycling rows through this pool lets repeated refreshes reuse RowItem instances.
		itemPool = new Pool<RowItem>() {
			@Override
			protected final RowItem newObject() {
				return new RowItem(renderer);
			}
		};
		addActor(new RowLabel(renderer));
	}
	
	@Override
	protected final void refreshRows() {
		if(!Privilege.enabled) return;
		Iterator iterator = getShowables().iterator();
		
		while(iterator.hasNext()) {
			ParentFirstVisibilityActor actor = (ParentFirstVisibilityActor) iterator.next();
			if(actor instanceof RowItem)
				itemPool.free((RowItem) actor);
		}
		
		clearTabs();
		
		Privilege data;
		// The body reads the next privilege before the update clause adds it, so each list entry
		// is added once.
		for(iterator = Privilege.getList().iterator(); iterator.hasNext();
				addItem(data.name, data.label, ((RowItem) itemPool.obtain()).configure(data)))
			data = (Privilege) iterator.next();
		
		Privilege.enabled = (0x744 ^ (int) 8825226060254676804L) != 0;
	}
}
