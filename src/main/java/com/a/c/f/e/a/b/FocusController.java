package com.a.c.f.e.a.b;

import com.a.c.f.a.ScreenContext;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Focus step: the panel focus is kept in (current) and the control pointed at in it (anchor);
 * onAlphaChanged() moves both as the player works through the screen.
 */
public abstract class FocusController extends ItemStep {
	protected final ScreenContext registry;
	protected Actor current;

	public FocusController(final ScreenContext registry) {
		this.registry = registry;
	}

	/** Sets current and anchor from what is showing now. */
	protected abstract void onAlphaChanged();

	/** True while this step applies (the steps name it so). */
	public abstract boolean isFullyHidden();

	/**
	 * The step stays current for exactly as long as the subclass reports isFullyHidden().
	 */
	@Override
	public boolean isActive() {
		return isFullyHidden();
	}

	/**
	 * Each call recomputes current and anchor from what is showing. It runs again on every tick
	 * while the step is current.
	 */
	@Override
	public void activate() {
		onAlphaChanged();
	}
}
