package com.a.c.f.e.a.a.a.c.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The list tab of the tabbed screen; nothing in the tree says what it shows, so it is empty. */
public class TabList extends ParentFirstVisibilityActor {
    /**
     * Built in the field initializer. hide reuses its buttons on each showing.
     */
    private final ButtonPool buttons = new ButtonPool(this);

    public TabList(SpriteRenderer renderer) {
        super(renderer);
    }

    /** Runs as the tab is shown: hands the slots back to the pool and lists the player's bag, four to a row. */
    @Override
    protected void hide() {
        com.game.text.ItemButton.list(this, buttons, com.game.client.MainGame.state.items);
    }
}
