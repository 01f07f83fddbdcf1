package com.app.client.engine.ui.widgets.common.screens.layout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A window's layout; a control in it is found by the path of child indices leading to it. */
public class Layout extends Table {

	/** The actor at the path (one child index a level); null where the path leads nowhere. */
	public Actor findChild(final int[] path) {
		Actor actor = this;
		// {1, 0} is the first child of the second child; {} gives the layout itself.
		for (int index : path) {
			// A non-group or an out-of-range index gives null rather than throwing.
			if (!(actor instanceof Group) || index < 0 || index >= ((Group) actor).getChildren().size) {
				return null;
			}
			actor = ((Group) actor).getChildren().get(index);
		}
		return actor;
	}
}
