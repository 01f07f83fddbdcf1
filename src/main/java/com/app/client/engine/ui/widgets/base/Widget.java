package com.app.client.engine.ui.widgets.base;

import com.a.c.f.e.a.b.ItemStep;
import com.app.core.gui.host.Host;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Guided step: the window the player works in (current) and the control pointed at in it (table), or the
 * place in the world of the body pointed at (selected); onAlphaChanged() moves them as the windows change.
 */
public abstract class Widget extends ItemStep {
	protected final Host prefab;
	protected Actor current;
	protected Actor table;
	protected final Vector2 selected = new Vector2();

	public Widget(final Host game) {
		this.prefab = game;
	}

	/** Sets current and table (or selected) from what is showing now. */
	protected abstract void onAlphaChanged();

	/** True while this step applies. */
	public abstract boolean isDebugMode();

	@Override
	public boolean isActive() {
		return isDebugMode();
	}

	@Override
	public void activate() {
		onAlphaChanged();
	}
}
