/*
 * Sends the host of the page held by a pooled actor to the network service when that actor is
 * clicked.
 */
package com.a.c.f.e.a.a.a;

import com.app.cache2.net.Service;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ClickHandler extends ClickListener {

    private ActorG.ParentFirstVisibilityActor pageSource;
	private ActorG owner;
	
	ClickHandler(ActorG.ParentFirstVisibilityActor actor, ActorG owner)
	{
		this.pageSource = actor;
		this.owner = owner;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		// nothing to send without a page
		if(pageSource.page == null)
			return;
        // The page is read at click time, so an actor reused from the pool sends whichever page it
        // holds then.
        Service.getInstance().sendItem(pageSource.page.host);
	}
}
