/*
 * Button that writes the label of its cell's node, centred, over its themed background; setCell
 * stores the cell and flag read at the next draw.
 */
package com.game.play.ui.panels.widgets.slots;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.c.c.E.CellFinder;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.game.engine.gui.widgets.common.ThemedButton;

/** One slot of the SlotPanel: shows the cell it holds, highlighted when it is the empty cell. */
public final class SlotView extends ThemedButton {
    private CellFinder cell;
    private boolean flagged;

    public SlotView(SpriteRenderer renderer) {
        super(renderer);
    }

    public void setCell(CellFinder cell, boolean flagged) {
        this.cell = cell;
        this.flagged = flagged;
    }

    @Override
    protected void drawBackground() {
        super.drawBackground();
        // Writes nothing when the cell, its node or the label is null; a flagged cell is drawn
        // yellow, any other white, at size 20.
        if (cell != null && cell.node != null && cell.node.label != null) {
            renderer.drawText(FontRegistry.bodyFont, cell.node.label, getX() + getWidth() / 2f, getY() + getHeight() / 2f,
                    Anchor.CENTER, 20f, flagged ? Color.YELLOW : Color.WHITE);
        }
    }
}
