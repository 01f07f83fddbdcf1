package com.a.c.f.e.a.a.a.c.a;

import com.app.client.ui.menu.panels.settings.widgets.OptionButton;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

/**
 * Builds option buttons on demand; reuse comes from the libGDX Pool free list.
 */
final class ButtonPool extends Pool {
	private ButtonGroup<Button> group = new ButtonGroup<Button>();
	private OptionRows.Panel outer;
	ButtonPool(OptionRows.Panel outer) {
		this.outer = outer;
	}

	@Override
	protected final Object newObject() {
		OptionButton text = new OptionButton(outer.skin);
		text.addListener(new PoolClickListener(this, text));
		// Every created button joins one shared group, so checked state is coordinated across all
		// of them.
		group.add(text);
		return text;
	}
}
