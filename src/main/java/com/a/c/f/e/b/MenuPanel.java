package com.a.c.f.e.b;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/** A menu panel showing its icon until the icon is clicked, then its label instead (ToggleVisibilityListener). */
final class MenuPanel extends Group {
    final Actor label;
    final Actor icon;

    MenuPanel(final Actor label, final Actor icon) {
        this.label = label;
        this.icon = icon;
        addActor(label);
        // The icon is added last, so it draws on top of the label.
        addActor(icon);
        // Only the icon shows at first. The listener brings the label in later.
        label.setVisible(false);
        icon.addListener(new ToggleVisibilityListener(this));
    }
}
