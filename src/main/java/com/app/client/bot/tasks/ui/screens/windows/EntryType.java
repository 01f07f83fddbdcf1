package com.app.client.bot.tasks.ui.screens.windows;

/** The entries of a list window. */
public enum EntryType {
	/**
	 * ListWindow adds one entry per constant, in this order.
	 */
	PRIMARY, SECONDARY
}
