package com.a.c.f.e.a.a.a.h.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.ToggleButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.game.text.ItemButton;

/** Panel with an item section (a selected slot and a pooled grid of slots opening the item dialog) and a report
 * section (a check box sent to the server on each click and a reset button). */
public final class MainScreen extends ParentFirstVisibilityActor {
    final ReportSection reportSection;
    final ItemSection itemSection;

    public MainScreen(SpriteRenderer renderer) {
        super(renderer);
        reportSection = new ReportSection(renderer);
        // The report section is 400 by 60 at the origin; the item section starts 20 above it at y
        // 80 and ends at y 440.
        reportSection.setSize(400f, 60f);
        addActor(reportSection);
        itemSection = new ItemSection(renderer);
        itemSection.setBounds(0f, 80f, 480f, 360f);
        addActor(itemSection);
    }

    /** Runs as the panel is shown: shows the equipped item and the player's bag as they are now. */
    @Override
    protected void hide() {
        showItems(com.game.client.MainGame.state.equipped, com.game.client.MainGame.state.items);
    }

    /** Shows main in the selected slot and items in the grid below it, four to a row. */
    public void showItems(com.a.c.c.j.Item main, Array<com.a.c.c.j.Item> items) {
        itemSection.selectedText.setItem(main);
        ItemButton.list(itemSection.grid, itemSection.pool, items);
        // Lays out at once so the new cells have their positions before the next draw.
        itemSection.grid.layout();
    }

    /** The selected item's slot and a grid of slots, each opening the item dialog for its item. */
    final class ItemSection extends ParentFirstVisibilityActor {
        /** The renderer the pooled slots are built with. */
        final SpriteRenderer style;
        final ItemButton selectedText;
        /**
         * Built before style is assigned; the pool may only make buttons after the constructor has
         * finished.
         */
        final ButtonPool pool = new ButtonPool(this);
        final Table grid = new Table().top().left();

        ItemSection(SpriteRenderer renderer) {
            super(renderer);
            style = renderer;
            selectedText = new ItemButton(renderer);
            // The selected slot is 104 high at y 256, so its top meets the section's 360; the grid
            // below is 236 high, leaving 20 between them.
            selectedText.setBounds(0f, 256f, 104f, 104f);
            addActor(selectedText);
            // SelectionClickListener is given the section, not the button.
            selectedText.addListener(new SelectionClickListener(this));
            grid.setBounds(0f, 0f, 480f, 236f);
            addActor(grid);
        }
    }

    final class ReportSection extends ParentFirstVisibilityActor {
        final ToggleButton toggleBox;
        final com.game.engine.gui.widgets.common.ThemedButton resetButton;

        ReportSection(SpriteRenderer renderer) {
            super(renderer);
            toggleBox = new ToggleButton("", renderer);
            toggleBox.setBounds(0f, 0f, 240f, 60f);
            addActor(toggleBox);
            toggleBox.addListener(new CheckedClickListener(this));
            resetButton = new TextButton(this, renderer);
            // Starts at x 260, 20 right of the 240-wide check box, and ends at 400, the section's
            // width.
            resetButton.setBounds(260f, 0f, 140f, 60f);
            addActor(resetButton);
            resetButton.addListener(new ResetClickListener(this));
        }
    }
}
