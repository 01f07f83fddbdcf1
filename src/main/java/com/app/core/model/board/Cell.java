/*
 * Keeps a shared, static list of cells in insertion order, filled with add and emptied with clear.
 * find walks that list to map a position to a cell for a given tile.
 */
package com.app.core.model.board;

import com.badlogic.gdx.utils.Array;

public final class Cell
{
    private static final Array<Cell> items;
    private int start;
    public int id;
    private int[] offsets;

    public static void clear() {
        Cell.items.clear();
    }

    public static void add(final Cell cell) {
        Cell.items.add(cell);
    }

    public static Cell find(final int position, final int tile) {
        for (final Cell cell : Cell.items) {
            // The tile number is 1-based, so tile 1 reads offsets[0]. For example, with offsets
            // {10, 20}, tile 2 and position 15, the check is 15 < 20, so this cell is returned.
            // The first match in insertion order wins, and find returns null if the list is empty
            // or no cell matches.
            if (position < cell.offsets[tile - 1]) {
                return cell;
            }
        }
        return null;
    }

    public Cell(final int start, final int id, final int[] offsets) {
        this.start = start;
        this.id = id;
        this.offsets = offsets;
    }

    static {
        items = new Array<Cell>();
    }
}
