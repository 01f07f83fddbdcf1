/*
 * Click listener that sends one packet through the shared MessageSender on every click.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.d.net.MessageSender;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener extends ClickListener {
	private Actor owner;

	ButtonClickListener(Actor owner) {
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		// The argument 0x44 ^ 0x45 evaluates to 1, and the click coordinates are ignored.
		MessageSender.getInstance().sendSecondPacket(0x44 ^ 0x45);
	}
}
