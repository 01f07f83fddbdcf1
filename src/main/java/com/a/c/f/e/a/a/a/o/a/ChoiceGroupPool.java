/*
 * Pool of choice buttons for a chapter list panel; libGDX calls newObject only when no freed
 * button is available.
 */
package com.a.c.f.e.a.a.a.o.a;

import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class ChoiceGroupPool extends Pool {

	ChoiceGroupPool(ChapterScreen.ChapterListPanel chapterListPanel) {
		super();
		text = chapterListPanel;
	}

	@Override
	protected final Object newObject() {
		ChapterScreen.ChoiceButton button = text.outer.new ChoiceButton(text.listPanel);
		buttons.add(button);
		// The listener and group membership are set once here, so a reused button keeps both.
		button.addListener(new ChoiceClickListener(this, button));
		return button;
	}

	private ButtonGroup<ChapterScreen.ChoiceButton> buttons = new ButtonGroup();
	final ChapterScreen.ChapterListPanel text;
}
