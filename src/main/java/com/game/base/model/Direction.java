package com.game.base.model;

import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.core.data.records.RecordRegistry;

/** A tile's picture: the square cell at a column and row of its tile sheet, with the sheet's frame ranges. */
public final class Direction extends TextureRegion {
    public final RecordRegistry.template[] templates;

    /** The tile sheet with this id (a sheet whose file is not there is the blank region). */
    public static TextureRegion byId(final int id) {
        // The path comes from the id, so id 7 loads tiles/7.png.
        return TextureLoader.load("tiles/" + id + ".png");
    }

    /**
     * The cell is size pixels square, with its corner at (column*size, row*size). For example,
     * column 2, row 1 and size 32 give a 32 by 32 cell at (64, 32).
     */
    public Direction(final TextureRegion sheet, final int column, final int row, final int size,
            final RecordRegistry.template[] templates) {
        super(sheet, column * size, row * size, size, size);
        this.templates = templates;
    }
}
