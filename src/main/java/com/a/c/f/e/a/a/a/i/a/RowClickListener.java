/*
 * Forwards a click on one entry to its group's owner, selecting that entry's data.
 */
package com.a.c.f.e.a.a.a.i.a;

import com.a.c.f.e.a.a.a.i.a.RowItem.ContentGroup;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class RowClickListener extends ClickListener {
	private ContentGroup.ContentEntry entry;
	private ContentGroup group;
	
	RowClickListener(ContentGroup.ContentEntry entry, ContentGroup group) {
		this.entry = entry;
		this.group = group;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The data is read at click time, so a reconfigured pooled entry selects its current data.
		group.owner.select(entry.data);
	}
}
