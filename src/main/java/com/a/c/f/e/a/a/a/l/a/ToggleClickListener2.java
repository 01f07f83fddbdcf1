/*
 * Keeps the panel's item collection in step with a checkbox: on each click, the toggle's handler
 * is added if the box is now checked and removed if it is not.
 */
package com.a.c.f.e.a.a.a.l.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ToggleClickListener2 extends ClickListener {
    private Panel.ToggleBox toggle;

    ToggleClickListener2(Panel.ToggleBox b) {
        toggle = b;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        boolean checked;
        if (checked = toggle.checkBox.isChecked()) {
            toggle.panel.items.add(toggle.state.handler);
        } else {
            toggle.panel.items.remove(toggle.state.handler);
        }
    }
}
