package com.a.c.f.e.a.a.a.i.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.engine.gui.widgets.common.ThemedButton;

/** A row whose content group hands out pooled entries; clicking an entry selects its data. */
public final class RowItem extends ParentFirstVisibilityActor {
	/** Data of the entry last clicked. */
	public Object selected;

	public RowItem(SpriteRenderer renderer) {
		super(renderer);
	}

	final void select(Object data) {
		selected = data;
	}

	final class ContentGroup {
		final RowItem owner = RowItem.this;
		final SpriteRenderer pool = renderer;
		final QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure2 entries =
				new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure2(this);

		final class ContentEntry extends ThemedButton {
			Object data;

			ContentEntry(SpriteRenderer renderer) {
				super(renderer);
				addListener(new RowClickListener(this, ContentGroup.this));
			}
		}
	}
}
