package com.app.client.engine.ui.widgets.common.screens;

/** What a window shows now: its panel, whose content is of a type (a number). */
public final class PanelNode {
	public final Panel panel = new Panel();

	public static final class Panel {
		public final Content content = new Content();
	}

	public static final class Content {
		/**
		 * Zero until something sets it.
		 */
		public int type;
	}
}
