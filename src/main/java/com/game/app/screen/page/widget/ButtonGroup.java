package com.game.app.screen.page.widget;

import com.a.c.f.a.a.ControlledActor;
import com.badlogic.gdx.utils.Array;
import com.game.app.screen.page.item.BaseItem;

/** The buttons of a page item, in the order they join. */
public final class ButtonGroup {
    private final BaseItem item;
    private final Array<ControlledActor> buttons = new Array<>();

    public ButtonGroup(BaseItem item) {
        this.item = item;
    }

    public void add(ControlledActor button) {
        // Appended in joining order; adding the same button twice holds it twice.
        buttons.add(button);
    }
}
