/*
 * Builds a fixed panel of six slot tiles near the right edge of the screen. When onHidden runs, it
 * fills the tiles from PhysicsWorld.cells and passes each tile a flag marking the cell that
 * matches PhysicsWorld.emptyCell.
 */
package com.game.play.ui.panels.widgets.slots;

import com.game.core.WorldConstants;
import com.a.a.c.SpriteRenderer;
import com.a.c.PhysicsWorld;
import com.a.c.c.E.CellFinder;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public final class SlotPanel
        extends ParentFirstVisibilityActor {
    public SlotView[]
            tiles;

    public SlotPanel(SpriteRenderer renderer) {
        super(renderer);
        setSize(575, 478);
        // third argument is the alignment: bottom-right
        if (Gdx.app.getType() != Application.ApplicationType.iOS) {
            // On iOS the panel is inset 140 units from the right edge instead of 30; the vertical
            // offset is 15 on both.
            setPosition(WorldConstants.scaledWidth
                    - 30, 15, 20);
        }
        else {
            setPosition(WorldConstants.scaledWidth
                    - 140, 15, 20);
        }
        // Every tile is 125x128, placed at (0,0), (155,0), (100,150), (155,295), (300,350) and
        // (450,295); the last two reach exactly the panel's 575 width and 478 height.
        tiles = new SlotView[6];
        // Each expression of the form n ^ n evaluates to 0; the index expressions for tiles 1 and
        // 3 evaluate to 1 and 3.
        tiles[(398794 ^ 398794)] = new SlotView(
                renderer);
        tiles[0].setSize(125, 128);
        tiles[0].setPosition((201572 ^ 201572), (193162 ^ 193162));
        tiles[1] = new SlotView(
                renderer);
        tiles[(10581 ^ 10580)].setSize(125, 128);
        tiles[(655 ^ 654)].setPosition(155, (151532 ^ 151532));
        tiles[2] = new SlotView(
                renderer);
        tiles[2].setSize(125, 128);
        tiles[2]
                .setPosition(100, 150);
        tiles[(16670 ^ 16669)] = new SlotView(
                renderer);
        tiles[3].setSize(125, 128);
        tiles[3]
                .setPosition(155, 295);
        tiles[4] = new SlotView(
                renderer);
        tiles[4].setSize(125, 128);
        tiles[4]
                .setPosition(300, 350);
        tiles[5] = new SlotView(
                renderer);
        tiles[5].setSize(125, 128);
        tiles[5]
                .setPosition(450, 295);
        for (SlotView tile : tiles) {
            addActor(tile);
        }
    }

    // Shows each cell in its slot, flagging the slot whose cell equals emptyCell.
    @Override
    public final void onHidden() {
        // The loop stops when either the cells or the tiles run out: with 4 cells, tiles 4 and 5
        // keep their previous cell, and with 8 cells, cells 6 and 7 are ignored.
        for (int i = (115981 ^ 115981); i < PhysicsWorld.cells.size && i <= tiles.length - 1; i++) {
            CellFinder cell = PhysicsWorld.cells.get(i);
            // The two flag expressions reduce to true and false; a null cell is still passed to
            // the tile, with the flag false.
            tiles[i].setCell(
                    cell, cell != null && cell.equals(PhysicsWorld.emptyCell)
                            ? (144360704 ^ 144360705) != (35762 ^ 35762)
                            : (210 ^ 210) != (21263 ^ 21263));
        }
    }

}
