package com.a.c.f.e.a.a.a.o.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.utils.Array;
import com.game.core.screens.play.hud.buttons.ItemButton;

/** Chapter screen: a chapter list of pooled item slots and a list of pooled item panels. */
public final class ChapterScreen extends ParentFirstVisibilityActor {
    /** Every item slot the chapter list has created. */
    final Array<ItemButton> buttons = new Array<>();

    public ChapterScreen(SpriteRenderer renderer) {
        super(renderer);
    }

    /** The chapter list; a click on it asks the server for the chapters. */
    final class ChapterListPanel extends ParentFirstVisibilityActor {
        final ChapterScreen outer = ChapterScreen.this;
        /** The renderer the pooled slots are built with. */
        final SpriteRenderer listPanel;
        final GroupItemPool items = new GroupItemPool(this);

        ChapterListPanel(SpriteRenderer renderer) {
            super(renderer);
            listPanel = renderer;
            addListener(new ClickForwarder(this));
            // the list's pressable button (o/a PressedTextButton); its click reaches the list's listener
            final PressedTextButton button = new PressedTextButton(this, renderer);
            button.setSize(169f, 63f);
            addActor(button);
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
