package com.app.core.gui.stage.hud.view.window;

/** Keys of an item pool's slots. */
public enum SlotKey {
	/**
	 * The only key; ItemPool holds at most one slot per key.
	 */
	DEFAULT
}
