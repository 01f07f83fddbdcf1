package com.a.c.f.e.a.a.a.c.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;

/** The page tab of the tabbed screen; nothing in the tree says what it shows, so it is empty. */
public class TabPage extends ParentFirstVisibilityActor {
    private final EntryButtonPool entries = new EntryButtonPool(this);

    public TabPage(SpriteRenderer renderer) {
        super(renderer);
    }

    /** Runs as the tab is shown: hands the slots back to the pool and lists the player's bag, four to a row. */
    @Override
    protected void hide() {
        for (com.badlogic.gdx.scenes.scene2d.Actor child : getChildren()) {
            entries.free(child);
        }
        clearChildren();
        for (com.a.c.c.j.Item item : com.game.client.MainGame.state.items) {
            final com.game.text.ItemButton slot = (com.game.text.ItemButton) entries.obtain();
            slot.setItem(item);
            add(slot).size(104f).space(10f);
            if (getChildren().size % 4 == 0) {
                row();
            }
        }
    }
}
