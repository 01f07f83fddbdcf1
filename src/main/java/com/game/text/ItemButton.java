package com.game.text;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.c.c.j.Item;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.game.engine.gui.widgets.common.ThemedButton;

/**
 * An item window's cell: shows the item put in it with its count. It does nothing of its own when clicked;
 * the window or pool that makes it adds the listener that opens the item dialog.
 */
public final class ItemButton extends ThemedButton {
    private Item item;

    public ItemButton(SpriteRenderer renderer) {
        super(renderer);
        // A fixed 104 square, the same size list gives each cell.
        setSize(104, 104);
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    /** Hands the table's cells back to the pool, then lists one cell from the pool for each item, four to a row. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void list(com.badlogic.gdx.scenes.scene2d.ui.Table table, com.badlogic.gdx.utils.Pool pool, Iterable<Item> items) {
        list(table, pool, items, 4);
    }

    /** The same, perRow cells to a row. */
    public static void list(com.badlogic.gdx.scenes.scene2d.ui.Table table, com.badlogic.gdx.utils.Pool pool, Iterable<Item> items, int perRow) {
        // Every child is freed to the pool before the table is cleared, so all children must be
        // objects this pool accepts; obtain reuses them.
        for (com.badlogic.gdx.scenes.scene2d.Actor child : table.getChildren()) {
            pool.free(child);
        }
        // Clears after freeing; clearing first would leave nothing to hand back.
        table.clearChildren();
        for (Item item : items) {
            // The pool must produce ItemButtons, or the cast throws.
            final ItemButton cell = (ItemButton) pool.obtain();
            cell.setItem(item);
            table.add(cell).size(104f).space(10f);
            // Counts the cells added so far: with perRow 4, a row ends after the 4th, 8th and so
            // on. A perRow of 0 throws ArithmeticException.
            if (table.getChildren().size % perRow == 0) {
                table.row();
            }
        }
    }

    /** An inactive slot takes no clicks. */
    public void setActive(boolean active) {
        setDisabled(!active);
    }

    @Override
    protected void drawBackground() {
        super.drawBackground();
        // With no item or no definition, only the background is drawn.
        if (item != null && item.definition != null) {
            renderer.draw(TextureLoader.load(item.definition.iconName), getX() + getWidth() / 2, getY() + getHeight() / 2, Anchor.CENTER);
            renderer.drawText(FontRegistry.labelFont, "" + item.count, getX() + getWidth() / 2, getY() + 10, Anchor.BOTTOM_CENTER, 20, Color.WHITE);
        }
    }
}
