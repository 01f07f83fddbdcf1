package com.a.c.f.e.a.a.a.i.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.client.data.privileges.EntryView;
import com.game.client.data.privileges.Privilege;
import com.game.engine.gui.widgets.common.ThemedButton;

/** A row whose content group hands out pooled entries; clicking an entry selects its data. */
public final class RowItem extends ParentFirstVisibilityActor {
	/** Data of the entry last clicked. */
	public Object selected;
	private final ContentGroup content = new ContentGroup();

	public RowItem(SpriteRenderer renderer) {
		super(renderer);
	}

	/** Lists the privilege's entries, one pooled entry button each; returns this row. */
	public RowItem configure(Privilege privilege) {
		// Entries go back to the pool before clearChildren; after it, getChildren would be empty.
		for (Actor entry : getChildren()) {
			content.entries.free(entry);
		}
		clearChildren();
		for (EntryView view : privilege.entryViews) {
			final ContentGroup.ContentEntry entry = (ContentGroup.ContentEntry) content.entries.obtain();
			// data is set on every obtain, so a reused entry carries only the current view.
			entry.data = view;
			// Each entry is 400 by 60, with 5 between.
			add(entry).size(400f, 60f).space(5f).row();
		}
		// Returns this so the call can be chained.
		return this;
	}

	/**
	 * Called with the clicked entry's data; selected keeps it until the next click.
	 */
	final void select(Object data) {
		selected = data;
	}

	final class ContentGroup {
		final RowItem owner = RowItem.this;
		final SpriteRenderer pool = renderer;
		/**
		 * configure casts what this pool hands out to ContentEntry, so it must only produce those.
		 */
		final QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure2 entries =
				new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure2(this);

		final class ContentEntry extends ThemedButton {
			Object data;

			ContentEntry(SpriteRenderer renderer) {
				super(renderer);
				// The listener is given the entry and its group.
				addListener(new RowClickListener(this, ContentGroup.this));
			}
		}
	}
}
