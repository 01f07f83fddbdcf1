package com.a.c.f.e.a.a.a.h.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.a.b.j.BodyActor;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.a.a.a.f.GridTable;
import com.a.c.f.e.a.a.a.f.OptionRow;
import com.badlogic.gdx.utils.Align;

/**
 * Panel holding an option row and a grid table anchored at its bottom-right corner.
 */
public class OptionPanel  extends ParentFirstVisibilityActor {

    /**
     * Row of options shown in this panel.
     */
    public OptionRow rowPool;

    /**
     * Table for organizing the grid rows of option data.
     */
    private GridTable gridTable;

    /**
     * Constructs the panel and adds its child actors.
     *
     * @param batch The drawing batch used for rendering UI elements.
     */
    public OptionPanel(SpriteRenderer batch) {
        super(batch);
        this.rowPool = new OptionRow(this.skin);
        addActor(rowPool);
        this.gridTable = new GridTable(this.skin);
        addActor(gridTable);
        // The grid's bottom-right corner is pinned at x 1247, y 0 in this panel's coordinates, so
        // it grows up and to the left.
        this.gridTable.setPosition(1247, 0, Align.bottomRight);
    }

    @Override
    protected final void onReset() {
        // The body actor may not exist yet when the panel resets, so hiding is skipped in that
        // case.
        if (BodyActor.instance() != null) {
            gridTable.hide(BodyActor.instance().listener);
        }
    }
}
