/*
 * Pool that creates item buttons on demand, each drawn with the outer actor's renderer and given
 * its own click listener.
 */
package com.a.c.f.e.a.a.a.c.a;

import com.game.text.ItemButton;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class ButtonPool extends Pool {
	private ButtonGroup<Button> group = new ButtonGroup<Button>();
	private SpriteActor outer;
	ButtonPool(SpriteActor outer) {
		this.outer = outer;
	}

	@Override
	protected final Object newObject() {
		ItemButton text = new ItemButton(outer.getRenderer());
		text.addListener(new PoolClickListener(this, text));
		// Every created button joins one shared group, so at most one of them can be checked at a
		// time.
		group.add(text);
		return text;
	}
}
