package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.j.Item;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;
import com.game.text.ItemButton;

/**
 * The inventory grid the item windows put beside their slots: one item button for each item of the bag that
 * passes the window's filter, four to a row.
 */
public final class InventoryPanel extends ParentFirstVisibilityActor {

    /** Which of the bag's items a window lists. */
    public interface ItemFilter {
        boolean accept(Item item);
    }

    /** How a window opens the panel; every window opens it the one way. */
    public enum Mode {
        DEFAULT
    }

    /** The player's items, in bag order: the state's bag. */
    public static final Array<Item> bag = com.game.client.MainGame.state.items;

    public final Mode mode;
    private final Table grid = new Table();
    private final ButtonPool pool = new ButtonPool(this);
    private ItemFilter filter;

    public InventoryPanel(SpriteRenderer renderer, Mode mode) {
        super(renderer);
        this.mode = mode;
        setSize(496f, 610f);
        add(new ScrollPane(grid.top().pad(5f))).grow();
        // The panel's action button asks the server to select (SelectClickListener).
        final com.game.engine.gui.widgets.common.ContrastTextButton actionButton = new com.game.engine.gui.widgets.common.ContrastTextButton("", renderer);
        row();
        add(actionButton).size(169f, 63f);
        actionButton.addListener(new SelectClickListener(actionButton, this));
    }

    public void setFilter(ItemFilter filter) {
        this.filter = filter;
        fill();
    }

    /** Runs as the panel is shown: lists the bag as it is now. */
    @Override
    protected void hide() {
        fill();
    }

    private void fill() {
        // Buttons go back to the pool before the grid is cleared, so they can be reused below.
        for (com.badlogic.gdx.scenes.scene2d.Actor child : grid.getChildren()) {
            pool.free(child);
        }
        grid.clearChildren();
        int listed = 0;
        for (Item item : bag) {
            // With no filter set, every item is listed.
            if (filter != null && !filter.accept(item)) {
                continue;
            }
            final ItemButton button = (ItemButton) pool.obtain();
            listed++;
            button.setItem(item);
            grid.add(button).size(104f).space(10f);
            // Counts only listed items, so rows hold four: a new row starts after the 4th, 8th, …
            // button.
            if (listed % 4 == 0) {
                grid.row();
            }
        }
    }
}
