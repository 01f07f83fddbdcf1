package com.a.c.f.e.a.a.a.i;

import com.a.a.c.SpriteRenderer;
import com.game.client.data.privileges.LevelData;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.TabSkin;
import com.a.c.f.e.a.a.a.TabPanel;
import com.a.c.f.e.a.a.a.TabRow;
import com.a.c.f.e.a.a.a.i.a.RowItem;
import com.badlogic.gdx.utils.Pool;

import java.util.Iterator;

public final class RowTabTable extends TabPanel {
	private Pool<RowItem> itemPool;
	
	public RowTabTable(SpriteRenderer r) {
		super(r, TabSkin.tabStyle);
		itemPool = new Pool<RowItem>() {
			@Override
			protected final RowItem newObject() {
				return new RowItem(rowPool);
			}
		};
		addActor(new TabRow(rowPool));
	}
	
	@Override
	protected final void rebuild() {
		if(!LevelData.enabled) return;
		// Pooled items still shown are handed back to the pool before the tabs are cleared, so the
		// obtain calls below reuse them instead of allocating new ones.
		Iterator iterator = getShowables().iterator();
		
		while(iterator.hasNext()) {
			ParentFirstVisibilityActor actor = (ParentFirstVisibilityActor) iterator.next();
			if(actor instanceof RowItem)
				itemPool.free((RowItem) actor);
		}
		
		clearTabs();
		
		LevelData data;
		// The increment clause runs after the body, so data is read first and then its row is
		// added; an empty list adds no rows.
		for(iterator = LevelData.getList().iterator(); iterator.hasNext();
				addRow(data.x, data.y, ((RowItem) itemPool.obtain()).configure(data)))
			data = (LevelData) iterator.next();
		
		LevelData.enabled = (0x744 ^ (int) 8825226060254676804L) != 0;
	}
}
