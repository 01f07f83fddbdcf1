package com.a.c.f.e.a.a.a.o.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.utils.Array;
import com.game.text.ItemButton;

/** Chapter screen: a chapter list of pooled item slots and a list of pooled item panels. */
public final class ChapterScreen extends ParentFirstVisibilityActor {
    /** Every item slot the chapter list has created. */
    final Array<ItemButton> buttons = new Array<>();

    final ChapterListPanel chapters;
    final ItemListPanel panels;

    public ChapterScreen(SpriteRenderer renderer) {
        super(renderer);
        // Its chapter list (a click asks for the chapters) above its list of item panels.
        chapters = new ChapterListPanel(renderer);
        panels = new ItemListPanel(renderer);
        add(chapters).grow().row();
        add(panels).grow();
    }

    /** Runs as the screen is shown: lists the player's bag in the chapter list and in the item list. */
    @Override
    protected void hide() {
        // Both lists are rebuilt from the same bag on every call, so rows from an earlier call
        // never survive it.
        chapters.fill(com.game.client.MainGame.state.items);
        panels.fill(com.game.client.MainGame.state.items);
    }

    /** The chapter list; a click on it asks the server for the chapters. */
    final class ChapterListPanel extends ParentFirstVisibilityActor {
        final ChapterScreen outer = ChapterScreen.this;
        /** The renderer the pooled slots are built with. */
        final SpriteRenderer listPanel;
        final GroupItemPool items = new GroupItemPool(this);
        final ChoiceGroupPool choices = new ChoiceGroupPool(this);

        ChapterListPanel(SpriteRenderer renderer) {
            super(renderer);
            listPanel = renderer;
            addListener(new ClickForwarder(this));
            // the list's pressable button (o/a PressedTextButton); its click reaches the list's listener
            button = new PressedTextButton(this, renderer);
            button.setSize(169f, 63f);
            addActor(button);
        }

        final PressedTextButton button;

        /** Hands the rows back to their pools and lists each item: its slot and its choice. */
        void fill(com.badlogic.gdx.utils.Array<com.a.c.c.j.Item> entries) {
            // Choices and slots go back to their own pools before clearChildren; the list's button
            // is re-added after the clear, so it survives every rebuild.
            for (com.badlogic.gdx.scenes.scene2d.Actor child : getChildren()) {
                if (child instanceof ChoiceButton) {
                    choices.free(child);
                } else if (child instanceof ItemButton) {
                    items.free(child);
                }
            }
            clearChildren();
            // Header row: the button spans both columns, above the slot and choice columns.
            add(button).size(169f, 63f).colspan(2).row();
            for (com.a.c.c.j.Item item : entries) {
                final ItemButton slot = (ItemButton) items.obtain();
                slot.setItem(item);
                final ChoiceButton choice = (ChoiceButton) choices.obtain();
                // The choice keeps its item so that its click listener can open the menu for it.
                choice.item = item;
                // One row per entry: a 104 square slot, then 10 of space, then the 169 by 63
                // choice.
                add(slot).size(104f).space(10f);
                add(choice).size(169f, 63f).row();
            }
        }
    }

    /** A list of pooled item panels. */
    final class ItemListPanel extends ParentFirstVisibilityActor {
        final ChapterScreen outer = ChapterScreen.this;
        /** The renderer the pooled panels are built with. */
        final SpriteRenderer listPanel;
        final ItemPool panels = new ItemPool(this);

        ItemListPanel(SpriteRenderer renderer) {
            super(renderer);
            listPanel = renderer;
        }

        /** Hands the panels back to the pool and lists one panel for each item. */
        void fill(com.badlogic.gdx.utils.Array<com.a.c.c.j.Item> entries) {
            for (com.badlogic.gdx.scenes.scene2d.Actor child : getChildren()) {
                // fill adds only panels from this pool, so every child is freed without a type
                // check.
                panels.free(child);
            }
            clearChildren();
            for (com.a.c.c.j.Item item : entries) {
                final ItemPanel panel = (ItemPanel) panels.obtain();
                // The item goes to the panel's inner slot, which is the part that carries the
                // click listener.
                panel.listPanel.setItem(item);
                add(panel).size(104f).space(10f).row();
            }
        }
    }

    /** One item slot that opens the item menu for its item. */
    final class ItemPanel extends ParentFirstVisibilityActor {
        final ItemButton listPanel;

        ItemPanel(SpriteRenderer renderer) {
            super(renderer);
            listPanel = new ItemButton(renderer);
            addActor(listPanel);
            listPanel.addListener(new ClickHandler2(this));
        }
    }

    /** A choice in a chapter list: a themed button for one item, checked one at a time in its pool's group. */
    final class ChoiceButton extends com.game.engine.gui.widgets.common.ThemedButton {
        com.a.c.c.j.Item item;

        ChoiceButton(SpriteRenderer renderer) {
            super(renderer);
        }
    }
}
