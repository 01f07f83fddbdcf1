package com.a.c.f.e.a.a.a.k.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.j.Item;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.game.text.ItemButton;

/** Dialogue panel: the selected slot and a grid of slots for the dialogue's items, each slot opening the item dialog. */
public final class Dialogues extends ParentFirstVisibilityActor {
    final DialogueWindow window;

    public Dialogues(SpriteRenderer renderer) {
        super(renderer);
        window = new DialogueWindow(renderer);
        // The window is 480 by 360.
        window.setSize(480f, 360f);
        addActor(window);
    }

    /** Runs as the window is shown: shows the equipped item and the player's bag as it is now. */
    @Override
    protected void hide() {
        show(com.game.client.MainGame.state.equipped, com.game.client.MainGame.state.items);
    }

    /** Shows selected in the window's own slot and items in its grid, three to a row. */
    public void show(Item selected, Array<Item> items) {
        window.selectedButton.setItem(selected);
        // Three to a row.
        ItemButton.list(window.grid, window.pool, items, 3);
    }

    static final class DialogueWindow extends ParentFirstVisibilityActor {
        final ItemButton selectedButton;
        /**
         * The pool asks this window for its renderer when it makes a button.
         */
        final DialogueButtonPool pool = new DialogueButtonPool(this);
        final Table grid = new Table().top().left();

        DialogueWindow(SpriteRenderer renderer) {
            super(renderer);
            selectedButton = new ItemButton(renderer);
            // The selected slot is a 104 square at the origin; the grid starts 20 to its right at
            // x 124 and ends at 480.
            selectedButton.setBounds(0f, 0f, 104f, 104f);
            addActor(selectedButton);
            // SelectClickListener is given the window, not the button.
            selectedButton.addListener(new SelectClickListener(this));
            grid.setBounds(124f, 0f, 356f, 360f);
            addActor(grid);
        }
    }
}
