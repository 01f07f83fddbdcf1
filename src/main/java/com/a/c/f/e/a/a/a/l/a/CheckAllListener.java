/*
 * Keeps a panel's row checkboxes and its items collection in step with the select-all box. On each
 * click it copies the select-all state onto every toggle row in the group, and adds or removes
 * that row's handler to match.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Iterator;

final class CheckAllListener extends ClickListener {
	private Panel owner;

	CheckAllListener(Panel owner) {
		this.owner = owner;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		boolean checked = this.owner.selectAll.isChecked();
		Iterator iterator = this.owner.group.getChildren().iterator();

		while(iterator.hasNext()) {
			Actor actor;
			// Children that are not toggle rows are skipped.
			if ((actor = (Actor)iterator.next()) instanceof Panel.ToggleBox) {
				Panel.ToggleBox row;
				(row = (Panel.ToggleBox)actor).checkBox.setChecked(checked);
				if (checked) {
					this.owner.items.add(row.state.handler);
				} else {
					this.owner.items.remove(row.state.handler);
				}
			}
		}

	}
}
