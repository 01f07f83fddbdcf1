package com.a.c.f.e.a.a.a.l.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Iterator;

final class CheckAllListener extends ClickListener {
	private OptionSelectionScreen.OptionsPanel owner;

	CheckAllListener(OptionSelectionScreen.OptionsPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		boolean checked = this.owner.checkAllBox.isChecked();
		Iterator iterator = this.owner.rowContainer.getChildren().iterator();

		while(iterator.hasNext()) {
			Actor actor;
			if ((actor = (Actor)iterator.next()) instanceof OptionSelectionScreen.OptionRow) {
				OptionSelectionScreen.OptionRow row;
				(row = (OptionSelectionScreen.OptionRow)actor).checkBox.setChecked(checked);
				if (checked) {
					this.owner.outer.selectedValues.add(row.entry.id);
				} else {
					this.owner.outer.selectedValues.remove(row.entry.id);
				}
			}
		}

	}
}
