/*
 * Sends the check box's checked state through Sender's sendToggle each time a click lands, reading
 * it from the ToggleScreen row table it was given.
 */
package com.a.c.f.e.a.a.a.h.a;

import com.game.core.net.Sender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CheckedToggleListener extends ClickListener {

	/**
	 * Only this table's checkBox is read, once per click.
	 */
	private final ToggleScreen.LabelTable table;

	CheckedToggleListener(ToggleScreen.LabelTable table) {
		this.table = table;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		Sender.getInstance().sendToggle(table.checkBox.isChecked());
	}
}
