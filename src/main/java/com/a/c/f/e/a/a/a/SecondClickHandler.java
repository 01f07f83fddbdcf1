package com.a.c.f.e.a.a.a;

import com.a.d.net.ReportSender;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SecondClickHandler extends ClickListener {

    private StatsScreen.ParentFirstVisibilityActor pageSource;
	private StatsScreen owner;
	
	SecondClickHandler(StatsScreen.ParentFirstVisibilityActor actor, StatsScreen owner)
	{
		this.pageSource = actor;
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
        // The outer view is notified as hidden before the three stats sources are sent.
        pageSource.outer.onHidden();
		ReportSender.getReporter().sendStats(pageSource.sourceA,
                pageSource.sourceB, pageSource.sourceC);
	}
}
