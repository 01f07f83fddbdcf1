package com.a.c.f.e.a.a.a.n.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.core.net.PacketSender;

/** A click on a row of the row list panel sends the row's id to the server. */
final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure extends ClickListener {
	private final RowListPanel.RowView view;
	private final RowListPanel owner;

	QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure(RowListPanel.RowView view, RowListPanel owner) {
		this.view = view;
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		PacketSender.getInstance().sendRow(view.item.id);
	}
}
