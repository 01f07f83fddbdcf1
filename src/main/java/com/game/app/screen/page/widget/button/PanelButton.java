package com.game.app.screen.page.widget.button;

import com.a.c.f.a.a.ControlledActor;
import com.badlogic.gdx.math.Vector2;
import com.game.app.screen.page.item.BaseItem;

/** A button of a page item, standing on the item. */
public final class PanelButton extends ControlledActor {
    private final BaseItem item;

    public PanelButton(BaseItem item) {
        // Starts at (0, 0), with a new vector of its own for each button.
        super(new Vector2(0f, 0f));
        this.item = item;
    }
}
