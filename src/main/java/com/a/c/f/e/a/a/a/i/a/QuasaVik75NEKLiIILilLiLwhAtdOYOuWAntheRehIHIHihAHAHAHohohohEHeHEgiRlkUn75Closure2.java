/*
 * A pool of ContentEntry objects for one ContentGroup. Each new entry is built with the group's
 * pool and joins a single ButtonGroup shared by every entry this pool creates.
 */
package com.a.c.f.e.a.a.a.i.a;

import com.a.c.f.e.a.a.a.i.a.RowItem.ContentGroup;
import com.a.c.f.e.a.a.a.i.a.RowItem.ContentGroup.ContentEntry;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure2 extends Pool {
	private ButtonGroup<Button> buttons;
	private ContentGroup owner;
	
	QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure2(ContentGroup group) {
		// A libGDX ButtonGroup by default allows at most one checked button, so pooled entries act
		// as exclusive choices.
		buttons = new ButtonGroup<>();
		owner = group;
	}
	
	/** Creates a new entry of the owning group and adds it to the button group. */
	@Override
	protected final Object newObject() {
		ContentEntry entry = owner.new ContentEntry(owner.pool);
		buttons.add(entry);
		
		return entry;
	}
}
