/*
 * Handles a click on one item of the stats screen and sends that item's values over the network.
 */
package com.a.c.f.e.a.a.a;

import com.game.core.net.PacketSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SecondClickHandler extends ClickListener {

    /**
     * The clicked item; its fields are read when the click happens, so a reused pooled item sends
     * its current values.
     */
    private StatsScreen.ButtonItem pageSource;
	private StatsScreen owner;
	
	SecondClickHandler(StatsScreen.ButtonItem actor, StatsScreen owner)
	{
		this.pageSource = actor;
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
        // The screen closes before the picked entry's kind, index and slot are sent.
        owner.close();
		PacketSender.getInstance().sendStats(pageSource.kind,
                pageSource.index, pageSource.slot);
	}
}
