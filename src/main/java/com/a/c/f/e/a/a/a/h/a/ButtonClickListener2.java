/*
 * Forwards any click on the entry actor to the PacketSender singleton by calling its trigger
 * method, without using the event or coordinates.
 */
package com.a.c.f.e.a.a.a.h.a;

import com.game.core.net.PacketSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ButtonClickListener2 extends ClickListener {
	private ButtonPanel.EntryActor host;
	
	ButtonClickListener2(ButtonPanel.EntryActor par){
		this.host = par;
	}
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		 PacketSender.getInstance().trigger();
	}

}
