/*
 * Hides the host when the Enter key is released and passes every other key to the default
 * handling.
 */
package com.a.c.f.e.a.a.a;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

final class KeyUpListener extends InputListener {
	private HostView.ActorHost host;
	
	KeyUpListener(HostView.ActorHost host)
	{
		this.host = host;
	}

    @Override
	public final boolean keyUp(InputEvent event, int keycode)
	{
		if(keycode == Input.Keys.ENTER)
		{
			this.host.hide();
			// Returning true marks the event handled; other keys return the base class result
			// instead.
			return true;
		}
		return super.keyUp(event, keycode);
	}
}
