package com.game.app.view.ui.hud.hints;

import com.a.c.f.e.a.b.ItemStep;
import com.game.app.view.game.GameView;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Hint step: points either at a view in the active panel (cachedView) or at a place in the world
 * (targetPosition); onAlphaChanged() moves the hint as the player goes on.
 */
public abstract class HintStep extends ItemStep {
	protected final GameView gameView;
	protected Actor activePanel;
	protected Actor cachedView;
	protected final Vector2 targetPosition = new Vector2();

	public HintStep(final GameView gameView) {
		this.gameView = gameView;
	}

	/** Sets the hint from what is showing now. */
	protected abstract void onAlphaChanged();

	/** True while this hint applies. */
	public abstract boolean shouldShow();

	@Override
	public boolean isActive() {
		// Active exactly while shouldShow() holds; subclasses control activity only through that
		// method.
		return shouldShow();
	}

	@Override
	public void activate() {
		// On activation the hint is set from what is showing now, before it appears.
		onAlphaChanged();
	}
}
