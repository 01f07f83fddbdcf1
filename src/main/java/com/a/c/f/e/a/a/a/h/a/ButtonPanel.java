package com.a.c.f.e.a.a.a.h.a;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.game.text.ItemButton;

/** Panel with one entry button that sends its report request on each click, and a section of pooled item slots
 * (ButtonPanelPool), one button group, each opening the item dialog for its item. */
public final class ButtonPanel extends com.a.c.f.e.ParentFirstVisibilityActor {
    final EntryActor entry;
    final ParentFirstVisibilityActor slots;

    public ButtonPanel(SpriteRenderer renderer) {
        super(renderer);
        entry = new EntryActor(renderer);
        // The entry sits at the origin; slots start at y 80, leaving 20 between them.
        entry.setSize(240f, 60f);
        addActor(entry);
        slots = new ParentFirstVisibilityActor(renderer);
        // The slot area runs from y 80 to y 320.
        slots.setBounds(0f, 80f, 480f, 240f);
        addActor(slots);
    }

    /** Runs as the window is shown: lists the player's bag as it is now. */
    @Override
    protected void hide() {
        slots.showItems(com.game.client.MainGame.state.items);
    }

    /**
     * Holds the entry button; its ButtonClickListener2 is given this actor.
     */
    final class EntryActor extends com.a.c.f.e.ParentFirstVisibilityActor {
        final com.game.engine.gui.widgets.common.ThemedButton button;

        EntryActor(SpriteRenderer renderer) {
            super(renderer);
            button = new LabelButton(this, renderer);
            button.setBounds(0f, 0f, 240f, 60f);
            addActor(button);
            button.addListener(new ButtonClickListener2(this));
        }
    }

    /** The section of item slots: its pool builds each slot with buttonStyle and keeps them in one group. */
    final class ParentFirstVisibilityActor extends com.a.c.f.e.ParentFirstVisibilityActor {
        /** The renderer the pooled slots are built with. */
        final SpriteRenderer buttonStyle;
        /**
         * Built before buttonStyle is assigned; the pool reads buttonStyle only when it makes a
         * button, so no slot may be obtained during construction.
         */
        final ButtonPanelPool pool = new ButtonPanelPool(this);
        final Table grid = new Table().top().left();

        ParentFirstVisibilityActor(SpriteRenderer renderer) {
            super(renderer);
            buttonStyle = renderer;
            grid.setBounds(0f, 0f, 480f, 240f);
            addActor(grid);
        }

        /** Shows the items in the grid, four to a row, in slots taken from the pool (the old ones go back to it). */
        void showItems(Array<com.a.c.c.j.Item> items) {
            // The old slots go back to the pool and the grid is refilled from the items.
            com.game.text.ItemButton.list(grid, pool, items);
            // Lays out at once so the new cells have their positions before the next draw.
            grid.layout();
        }
    }
}
