package com.ui.button;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.text.ItemButton;
import com.game.engine.gui.widgets.common.SpriteActor;

/** The panel whose entries ButtonEntryPool builds and ButtonClickListener listens to. */
public final class ButtonPanel extends ParentFirstVisibilityActor {
    public ButtonPanel(SpriteRenderer renderer) {
        super(renderer);
    }

    /** One entry of the panel: an item slot that opens the item menu when clicked. */
    final class ButtonEntry extends SpriteActor {
        final ItemButton slot;

        ButtonEntry(SpriteRenderer renderer) {
            super(renderer);
            slot = new ItemButton(renderer);
            add(slot);
            addListener(new ButtonClickListener(this, ButtonPanel.this));
        }
    }

    /** The panel's entries, from its pool; its frame (SecureButton) under them. */
    private final ButtonEntryPool entries = new ButtonEntryPool(this);
    private final com.badlogic.gdx.scenes.scene2d.ui.Table list = new com.badlogic.gdx.scenes.scene2d.ui.Table();
    {
        // The frame is added before the list, so it is drawn beneath the entries.
        addActor(new SecureButton(this, renderer));
        addActor(list);
    }

    /** Runs as the panel is shown: hands the entries back to the pool and lists one for each item of the bag, four to a row. */
    @Override
    protected void hide() {
        // Entries go back to the pool first, so showing the panel again reuses them.
        for (com.badlogic.gdx.scenes.scene2d.Actor child : list.getChildren()) {
            entries.free(child);
        }
        // Cleared only after freeing; clearing first would leave no children to hand back.
        list.clearChildren();
        for (com.a.c.c.j.Item item : com.game.client.MainGame.state.items) {
            // The cast holds because this pool only ever builds ButtonEntry objects.
            final ButtonEntry entry = (ButtonEntry) entries.obtain();
            entry.slot.setItem(item);
            list.add(entry).size(104f).space(10f);
            // The count is taken after adding, so the 4th, 8th and later entries end their row:
            // four 104-unit slots, 10 apart.
            if (list.getChildren().size % 4 == 0) {
                list.row();
            }
        }
    }
}
