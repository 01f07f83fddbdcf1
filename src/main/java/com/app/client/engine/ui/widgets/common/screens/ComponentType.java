package com.app.client.engine.ui.widgets.common.screens;

/** The parts a window can be asked for by kind. */
public enum ComponentType {
	/**
	 * itemPool keys its parts by these kinds, one part per kind.
	 */
	PRIMARY
}
