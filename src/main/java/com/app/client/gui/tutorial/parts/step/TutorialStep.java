package com.app.client.gui.tutorial.parts.step;

import com.a.c.f.e.a.b.ItemStep;
import com.app.client.gui.core.GuiContext;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Tutorial step that highlights a region of the screen and points at one control (anchor) in it;
 * updateSelection() moves both as the player works through the named window.
 */
public abstract class TutorialStep extends ItemStep {
	protected final GuiContext context;
	/**
	 * Null until a subclass sets it.
	 */
	protected Actor region;

	public TutorialStep(final GuiContext context) {
		this.context = context;
	}

	/** Sets region and anchor from what is showing now. */
	public abstract void updateSelection();

	/** True while this step applies (the steps name it so). */
	public abstract boolean isBlocked();

	/**
	 * The step is active exactly while isBlocked returns true.
	 */
	@Override
	public boolean isActive() {
		return isBlocked();
	}

	/**
	 * Activation only recomputes the selection; no other action runs.
	 */
	@Override
	public void activate() {
		updateSelection();
	}
}
