/*
 * Holds one PanelNode for what the window shows, plus parts that put registers and find looks up,
 * keyed by ComponentType.
 */
package com.app.client.engine.ui.widgets.common.screens.pool;

import com.app.client.engine.ui.widgets.common.screens.ComponentType;
import com.app.client.engine.ui.widgets.common.screens.PanelNode;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.ObjectMap;

/** The item window: what it shows now (its body) and its parts by kind. */
public class itemPool extends Table {
	private final PanelNode body = new PanelNode();
	private final ObjectMap<ComponentType, Actor> parts = new ObjectMap<ComponentType, Actor>();

	public PanelNode getBody() {
		return body;
	}

	/**
	 * A second put under the same type replaces the earlier part, and find returns null for a type
	 * never put.
	 */
	public void put(final ComponentType type, final Actor part) {
		parts.put(type, part);
	}

	public Actor find(final ComponentType type) {
		return parts.get(type);
	}
}
