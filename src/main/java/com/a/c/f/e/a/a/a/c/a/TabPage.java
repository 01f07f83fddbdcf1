package com.a.c.f.e.a.a.a.c.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The page tab of the tabbed screen; nothing in the tree says what it shows, so it is empty. */
public class TabPage extends ParentFirstVisibilityActor {
    /**
     * Built in the field initializer. hide reuses its buttons on each showing.
     */
    private final EntryButtonPool entries = new EntryButtonPool(this);

    public TabPage(SpriteRenderer renderer) {
        super(renderer);
    }

    /** Runs as the tab is shown: hands the slots back to the pool and lists the player's bag, four to a row. */
    @Override
    protected void hide() {
        com.game.text.ItemButton.list(this, entries, com.game.client.MainGame.state.items);
    }
}
