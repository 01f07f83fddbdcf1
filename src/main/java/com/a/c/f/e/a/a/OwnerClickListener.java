/*
 * On a click, sends the ordinal of the clicked menu item's decision to NetHost, then slides the
 * owning SlideMenu.
 */
package com.a.c.f.e.a.a;

import com.game.client.net.NetHost;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class OwnerClickListener extends ClickListener {
	private final SlideMenu.MenuItem actor;
	private final SlideMenu target;

	OwnerClickListener(final SlideMenu.MenuItem n, final SlideMenu n1) {
		super();
		this.actor = n;
		this.target = n1;
	}

	@Override
	public final void clicked(final InputEvent event, final float x, final float y) {
		// The enum ordinal is sent, so reordering the decision enum changes the value sent.
		NetHost.getInstance().loadRange(this.actor.decision.ordinal());
		this.target.slide();
	}
}
