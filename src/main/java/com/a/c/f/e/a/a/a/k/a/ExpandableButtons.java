package com.a.c.f.e.a.a.a.k.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.j.Item;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.game.text.ItemButton;

/** A panel's own item slot with its list of item slots below; clicking the panel or a slot opens the item dialog. */
public final class ExpandableButtons extends ParentFirstVisibilityActor {
    final Panel panel;

    public ExpandableButtons(SpriteRenderer renderer) {
        super(renderer);
        panel = new Panel(renderer);
        panel.setSize(480f, 360f);
        addActor(panel);
    }

    /** Runs as the window is shown: shows the equipped item and the player's bag as it is now. */
    @Override
    protected void hide() {
        show(com.game.client.MainGame.state.equipped, com.game.client.MainGame.state.items);
    }

    /** Shows main in the panel's own slot and items in its list, one to a row. */
    public void show(Item main, Array<Item> items) {
        panel.textItem.setItem(main);
        // One to a row, so the list is a single column.
        ItemButton.list(panel.list, panel.pool, items, 1);
    }

    static final class Panel extends ParentFirstVisibilityActor {
        final ItemButton textItem;
        final ButtonPool pool = new ButtonPool(this);
        final Table list = new Table().top().left();

        Panel(SpriteRenderer renderer) {
            super(renderer);
            textItem = new ItemButton(renderer);
            // At y 256 the slot's top meets the panel's 360; the list starts at x 124, 20 right of
            // it, and ends at 480.
            textItem.setBounds(0f, 256f, 104f, 104f);
            addActor(textItem);
            // ExpandClickListener is given the panel, not the button.
            textItem.addListener(new ExpandClickListener(this));
            list.setBounds(124f, 0f, 356f, 360f);
            addActor(list);
        }
    }
}
