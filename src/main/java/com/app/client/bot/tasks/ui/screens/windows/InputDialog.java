package com.app.client.bot.tasks.ui.screens.windows;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A dialog asking for a text, confirmed with its OK button. */
public class InputDialog extends Table {
	private final Button okButton = new Button(new Button.ButtonStyle());
	/**
	 * Starts empty; setText stores whatever it is given, null included.
	 */
	private String text = "";

	public InputDialog() {
		// The OK button is the dialog's only child.
		add(okButton);
	}

	public void setText(final String text) {
		this.text = text;
	}

	public Button getOkButton() {
		return okButton;
	}
}
