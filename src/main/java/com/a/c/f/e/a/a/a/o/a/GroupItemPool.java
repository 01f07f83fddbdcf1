/*
 * Pool of item buttons for a chapter list panel; each new button gets a SelectListener that opens
 * the item menu.
 */
package com.a.c.f.e.a.a.a.o.a;

import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class GroupItemPool extends Pool {

	GroupItemPool(ChapterScreen.ChapterListPanel chapterListPanel) {
		super();
		owner = chapterListPanel;
	}

	@Override
	protected final Object newObject() {
		ItemButton button;
		(button = new ItemButton(owner.listPanel)).addListener(new SelectListener(this, button));
		// Each new button is registered in the outer screen's button group.
		owner.outer.buttons.add(button);
		return button;
	}

	private ChapterScreen.ChapterListPanel owner;
	private ButtonGroup<ItemButton> buttons = new ButtonGroup();
}
