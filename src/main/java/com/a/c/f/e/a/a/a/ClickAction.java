/*
 * Hides the host given at construction whenever the listened actor is clicked, regardless of where
 * the click lands.
 */
package com.a.c.f.e.a.a.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickAction extends ClickListener {
	private HostView.ActorHost host;

	ClickAction(HostView.ActorHost host)
	{
		this.host = host;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		host.hide();
	}
}
