package com.a.c.f.e.a.a.a.g.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.j.Item;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.game.text.ItemButton;
import com.game.engine.gui.widgets.common.ContrastTextButton;

/**
 * A list of entries, one pooled row each: the row shows the entry's item in an item button (a click
 * opens the item dialog) and a select button that sends the entry's choice unless it is locked.
 */
public final class ItemListPanel extends ParentFirstVisibilityActor {

    /** One choice of the list: the item it is for, the value sent with it, and whether it is locked. */
    public static final class Entry {
        public Item target;
        public int value;
        public boolean locked;
    }

    /** The renderer the pooled rows are built with. */
    final SpriteRenderer skin;
    private final ButtonItemPool rows = new ButtonItemPool(this);
    private final Table list = new Table();

    public ItemListPanel(SpriteRenderer renderer) {
        super(renderer);
        skin = renderer;
        add(list).grow();
    }

    /** Hands the rows back to the pool and shows one row for each entry. */
    public void setEntries(Array<Entry> entries) {
        // Rows go back to the pool before the table is cleared; after clearChildren, getChildren
        // would be empty and no old row could be reused.
        for (Actor child : list.getChildren()) {
            rows.free(child);
        }
        list.clearChildren();
        for (Entry entry : entries) {
            final ButtonItem row = (ButtonItem) rows.obtain();
            row.setEntry(entry);
            // Each row is 104 high, the size of its item slot, with 10 between rows.
            list.add(row).growX().height(104f).space(10f).row();
        }
    }

    /** Runs as the panel is shown: lists the choices the server has offered. */
    @Override
    protected void hide() {
        setEntries(com.game.client.MainGame.state.choices);
    }

    /**
     * A pooled row; its item slot comes from its own ButtonPool and is swapped on every setEntry.
     */
    final class ButtonItem extends ParentFirstVisibilityActor {
        final ItemListPanel outer = ItemListPanel.this;
        Entry entry;
        private final ButtonPool buttons = new ButtonPool(this);
        private ItemButton slot;

        ButtonItem(SpriteRenderer renderer) {
            super(renderer);
            final ContrastTextButton select = new LabelButton(this, "", renderer);
            select.addListener(new SelectionClickListener(this));
            // This empty 104 square cell is the one setEntry fills with the item slot.
            add().size(104f);
            add(select).size(169f, 63f).expandX().right();
        }

        void setEntry(Entry entry) {
            this.entry = entry;
            // The previous slot goes back before a new one is taken, so a reused row holds one
            // slot at a time; on the first call there is none to free.
            if (slot != null) {
                buttons.free(slot);
            }
            slot = (ItemButton) buttons.obtain();
            slot.setItem(entry.target);
            // The first cell is the empty 104 cell added in the constructor.
            getCells().first().setActor(slot);
        }
    }
}
