package com.app.core.game.ui.guide.steps;

import com.a.c.f.e.a.b.ItemStep;
import com.app.core.game.state.GameContext;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Guide step that shows one actor (visibleActor) and points at a control in it (anchor);
 * onAlphaChanged() moves both as the player works through the menu.
 */
public abstract class ToggleVisibilityBase extends ItemStep {
	protected final GameContext context;
	protected Actor visibleActor;

	public ToggleVisibilityBase(final GameContext context) {
		this.context = context;
	}

	/** Sets visibleActor and anchor from what is showing now. */
	protected abstract void onAlphaChanged();

	/** True while this step applies. */
	public abstract boolean isToggleActive();

	@Override
	public boolean isActive() {
		// isToggleActive is asked fresh on every check, and nothing is cached.
		return isToggleActive();
	}

	@Override
	public void activate() {
		// Every activation recomputes the shown actor from the current screen.
		onAlphaChanged();
	}
}
