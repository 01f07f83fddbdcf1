/*
 * Finds the HUD's ButtonPanel and fills its slot grid with items 11 and 12 through
 * slots.showItems. It reads back each grid child's item id and checked state, clicks the second
 * slot, and reads the checked states again. Last it records whether the ItemMenu is visible and
 * how many children it has. Every grid child is cast to ItemButton, so the grid is expected to
 * hold only slots.
 */
package com.a.c.f.e.a.a.a.h.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The game screen's button panel: its slots come from its pool, one button group (the first checked): a click checks that slot alone and opens the item dialog. */
class ButtonPanelSlotsTest {
    /**
     * Holds the slots' item ids in grid order, expected to follow the order of the items passed
     * in.
     */
    private static final List<Integer> listed = new ArrayList<>();
    /**
     * Gets two entries per pass: before the click [true, false], and after clicking the second
     * slot [false, true], so only one slot is checked at a time.
     */
    private static final List<Boolean> checked = new ArrayList<>();
    /**
     * Counts all of the menu's children, not only its buttons.
     */
    private static int options;
    private static boolean menuOpen;

    @Test
    void thePoolFillsTheSlotsInOneGroupAndASlotOpensTheItemDialog() throws Exception {
        final GameRun run = GameRun.run(ButtonPanelSlotsTest::fillAndClick);
        assertNull(run.failure);
        assertEquals(List.of(11, 12), listed);
        assertEquals(List.of(true, false, false, true), checked);
        assertTrue(menuOpen);
        assertEquals(3, options);
    }

    private static void fillAndClick() {
        final ButtonPanel panel = MainGame.instance.getGameScreen().hudLayer.get(ButtonPanel.class);
        panel.setVisible(true);
        final Array<Item> items = new Array<>();
        for (int id : new int[] {11, 12}) {
            final Item item = new Item();
            item.id = id;
            items.add(item);
        }
        panel.slots.showItems(items);
        final List<ItemButton> slots = new ArrayList<>();
        for (Actor child : panel.slots.grid.getChildren()) {
            slots.add((ItemButton) child);
            listed.add(((ItemButton) child).getItem().id);
        }
        for (ItemButton slot : slots) checked.add(slot.isChecked());
        click(slots.get(1));
        for (ItemButton slot : slots) checked.add(slot.isChecked());
        final ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        menuOpen = menu.isVisible();
        options = menu.getChildren().size;
    }
}
