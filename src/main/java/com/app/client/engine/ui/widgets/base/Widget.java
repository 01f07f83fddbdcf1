package com.app.client.engine.ui.widgets.base;

import com.app.core.gui.host.Host;
import com.app.core.gui.stage.hud.focus.VisibilityActor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Guided step: the window the player works in (current) and the control pointed at in it (table), or the
 * place in the world of the body pointed at (selected); onAlphaChanged() moves them as the windows change.
 * A focus step (VisibilityActor) under the names its step uses.
 */
public abstract class Widget extends VisibilityActor {
	protected final Host prefab;
	protected Actor current;
	protected Actor table;
	/**
	 * The same vector for the widget's whole life; it is filled in place, never replaced.
	 */
	protected final Vector2 selected = new Vector2();

	public Widget(final Host game) {
		super(game);
		// prefab is the same Host that was given to the superclass.
		this.prefab = game;
	}
}
