package com.game.app.ui.panel.content.view.widget.list.page;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.j.Item;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Pool;
import com.game.client.MainGame;
import com.game.text.ItemButton;

/**
 * The inventory as item buttons: the main button holds the equipped item, and one entry button, taken
 * from the entry pool, holds each item of the bag. A click on a button opens the item dialog for its item.
 */
public final class ItemListView extends ParentFirstVisibilityActor {
    final Entries entries;

    public ItemListView(final SpriteRenderer renderer) {
        super(renderer);
        // The entries fill the whole view; they are rebuilt only when hide() runs.
        add(entries = new Entries(renderer)).grow();
    }

    /** Shown: the buttons take the items the state holds now, and the view takes their size. */
    @Override
    protected void hide() {
        // The refresh must come before pack, so the view takes the size of the buttons just added.
        entries.refresh();
        pack();
    }

    static final class Entries extends Table {
        final SpriteRenderer style;
        final ItemButton mainButton;
        /**
         * Entry buttons are reused from this pool; refresh returns them all before taking any new
         * ones.
         */
        private final Pool entryPool = new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure3(this);
        /**
         * Top-left alignment keeps a short list in the corner rather than centred.
         */
        private final Table list = new Table().top().left();

        Entries(final SpriteRenderer style) {
            this.style = style;
            mainButton = new ItemButton(style);
            mainButton.addListener(new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure(this));
            // The main button gets its own 88 by 88 row, and the list fills the space below it.
            add(mainButton).size(88f).left().row();
            add(list).grow();
        }

        void refresh() {
            // Every button goes back to the pool before the list is cleared; otherwise the pool
            // would lose them and make new ones on each refresh.
            for (Actor button : list.getChildren()) {
                entryPool.free(button);
            }
            list.clearChildren();
            // Set again on every refresh, even when the equipped item has not changed.
            mainButton.setItem(MainGame.state.equipped);
            for (Item item : MainGame.state.items) {
                // The cast holds only as long as the pool makes ItemButtons.
                final ItemButton button = (ItemButton) entryPool.obtain();
                button.setItem(item);
                // No row() is called, so all bag buttons sit in one row, 88 square and 10 apart:
                // three items take 3·88 + 2·10 = 284 wide.
                list.add(button).size(88f).space(10f);
            }
        }
    }
}
