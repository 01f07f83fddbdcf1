/*
 * Adds two OptionInfo entries to PhysicsWorld.items, one with 60000L and one with -1L as the third
 * argument, then shows, hides and validates the HUD's ItemGridPanel. It collects the Slot cells at
 * any depth, clicks a new Slot that holds no item and then the second real cell, and records
 * whether the ItemActor card is visible and where it sits. The test expects one cell per item in
 * list order, no card from the empty slot, and the card's left edge at the cell's x with its top
 * edge at the cell's bottom.
 */
package com.a.c.f.e.a.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.PhysicsWorld;
import com.a.c.f.e.a.a.a.ItemActor;
import com.app.core.data.option.OptionInfo;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.GameRun;
import com.game.client.MainGame;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The HUD's grid of timed options: its cells, and the card a cell opens, in a hidden window. */
class ItemGridPanelTest {
    private static final List<OptionInfo> listed = new ArrayList<>();
    private static boolean cardOpen, emptyOpened;
    private static float cardX, cardTop, cellX, cellY;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        failure = GameRun.run(ItemGridPanelTest::fillAndClick).failure;
    }

    private static void fillAndClick() {
        PhysicsWorld.items.add(new OptionInfo(1, System.currentTimeMillis(), 60000L));
        PhysicsWorld.items.add(new OptionInfo(2, System.currentTimeMillis(), -1L));
        final ItemGridPanel grid = MainGame.instance.getGameScreen().hudLayer.get(ItemGridPanel.class);
        grid.setVisible(true);
        grid.setVisible(false);
        // validate lays the panel out so the cells exist and have positions before they are read.
        grid.validate();
        final List<ItemGridPanel.Slot> cells = new ArrayList<>();
        collect(grid, cells);
        for (ItemGridPanel.Slot cell : cells) {
            listed.add(cell.item);
        }
        // An inner-class Slot built from the grid itself, with no item assigned here.
        final ItemGridPanel.Slot empty = grid.new Slot(grid.getRenderer());
        MainGame.instance.getGameScreen().getStage().addActor(empty);
        // 52x52 bounds at the stage origin so the click lands inside it.
        empty.setBounds(0f, 0f, 52f, 52f);
        click(empty);
        // Read before the second click, so only the empty slot could have opened the card.
        emptyOpened = MainGame.instance.getGameScreen().hudLayer.get(ItemActor.class).isVisible();
        final ItemGridPanel.Slot second = cells.get(1);
        // The cell's bottom-left corner in stage coordinates, for comparison with the card's
        // position.
        final Vector2 corner = second.localToStageCoordinates(new Vector2(0f, 0f));
        cellX = corner.x;
        cellY = corner.y;
        click(second);
        final ItemActor card = MainGame.instance.getGameScreen().hudLayer.get(ItemActor.class);
        cardOpen = card.isVisible();
        cardX = card.getX();
        // The card's top edge, which must equal the cell's bottom y so the card hangs directly
        // under the cell.
        cardTop = card.getY() + card.getHeight();
    }

    /**
     * Recurses into nested groups, since cells need not be direct children of the panel.
     */
    private static void collect(Group group, List<ItemGridPanel.Slot> cells) {
        for (Actor child : group.getChildren()) {
            if (child instanceof ItemGridPanel.Slot) {
                cells.add((ItemGridPanel.Slot) child);
            } else if (child instanceof Group) {
                collect((Group) child, cells);
            }
        }
    }

    @Test
    void eachRunningOptionHasACellAndACellOpensItsCardUnderItAnEmptyCellNothing() {
        assertNull(failure);
        // One cell per item, in the same order as PhysicsWorld.items.
        assertEquals(PhysicsWorld.items.size, listed.size());
        assertEquals(List.of(PhysicsWorld.items.get(0), PhysicsWorld.items.get(1)), listed);
        assertFalse(emptyOpened);
        assertTrue(cardOpen);
        assertEquals(cellX, cardX);
        assertEquals(cellY, cardTop);
    }
}
