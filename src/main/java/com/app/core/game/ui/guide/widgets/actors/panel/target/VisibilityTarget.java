package com.app.core.game.ui.guide.widgets.actors.panel.target;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A menu part whose anchor holds the actor a guide step points at. */
public class VisibilityTarget extends Table {
	public final Anchor anchor;

	public VisibilityTarget(final Actor target) {
		// The target is held by the anchor and also laid out in this table, so it shows with the
		// part.
		anchor = new Anchor(target);
		add(target);
	}

	public static final class Anchor {
		public final Actor anchor;

		/**
		 * Package-private, so only this package can make an anchor.
		 */
		Anchor(final Actor anchor) {
			this.anchor = anchor;
		}
	}
}
