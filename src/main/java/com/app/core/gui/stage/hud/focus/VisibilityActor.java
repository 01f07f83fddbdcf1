package com.app.core.gui.stage.hud.focus;

import com.a.c.f.e.a.b.ItemStep;
import com.app.core.gui.host.Host;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Focus step: the container the player's focus is kept in and the target in it;
 * onAlphaChanged() moves both as the player works through the windows.
 */
public abstract class VisibilityActor extends ItemStep {
	protected final Host host;
	protected Actor container;
	protected Actor target;

	public VisibilityActor(final Host host) {
		this.host = host;
	}

	/** Sets container and target from what is showing now. */
	protected abstract void onAlphaChanged();

	/** True while this step applies. */
	public abstract boolean isDebugMode();

	@Override
	public boolean isActive() {
		// Whether the step applies is decided only by the subclass's isDebugMode.
		return isDebugMode();
	}

	@Override
	public void activate() {
		// Container and target are set again on every activation.
		onAlphaChanged();
	}
}
