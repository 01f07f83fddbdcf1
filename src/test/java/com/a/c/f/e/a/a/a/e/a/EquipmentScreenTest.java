/*
 * Fills the session cache's alpha holder with three items and flag 1, shows the inventory screen
 * and has its slot panel refresh. It records the items on its buttons, the first button owner's
 * active mark and the flag after the refresh. Next it fires the first slot's click listeners and
 * notes whether the item dialog opened. Last it clears the cache, refreshes again and reads the
 * first slot. The test expects the same item objects, an active mark, a flag of -1, an open dialog
 * and an empty slot after clearing.
 */
package com.a.c.f.e.a.a.a.e.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.c.e.CacheHolderAlpha;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.client.GameRun;
import com.game.client.GameSession;
import com.game.client.MainGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The HUD's equipment screen shows the session's slots (its cache registry's alpha holder) when opened, none once the registry is cleared, and a slot opens the item dialog. */
class EquipmentScreenTest {
    /**
     * Checked with assertSame, so the slots must hold these very objects.
     */
    private static final Item weapon = new Item(), armour = new Item(), ring = new Item();
    private static Item first, second, third, afterClear;
    private static boolean marked, dialogOpen;
    private static int flagAfter;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        // The one-argument form gives no output condition, since this scenario checks no printed
        // request.
        final GameRun run = GameRun.run(() -> open());
        failure = run.failure;
    }

    private static void open() {
        final CacheHolderAlpha holder = GameSession.current.cache.holderAlpha;
        holder.entryPrimary = weapon;
        holder.entrySecondary = armour;
        holder.entryTertiary = ring;
        holder.flag = 1;
        final InventoryScreen screen = MainGame.instance.getGameScreen().hudLayer.get(InventoryScreen.class);
        screen.setVisible(true);
        InventoryScreen.SlotPanel slots = null;
        // If several children are SlotPanels the last one wins; if none is, slots stays null and
        // onHidden throws into failure.
        for (Actor child : screen.getChildren()) {
            if (child instanceof InventoryScreen.SlotPanel) slots = (InventoryScreen.SlotPanel) child;
        }
        // The slot panel reads the holder when onHidden runs, so the holder is filled before this
        // call.
        slots.onHidden();
        first = slots.firstButton.getItem();
        second = slots.secondButton.getItem();
        third = slots.icon.getItem();
        marked = slots.firstButton.owner.active;
        // Read after the refresh; the test expects the 1 set above to have become -1.
        flagAfter = holder.flag;
        for (EventListener listener : slots.firstButton.getListeners()) {
            // Calls each ClickListener directly with a blank event, skipping touch input and hit
            // testing.
            if (listener instanceof ClickListener) ((ClickListener) listener).clicked(new InputEvent(), 0, 0);
        }
        final ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        dialogOpen = menu.isVisible();
        // Clearing the registry and then refreshing must leave the first slot with no item.
        GameSession.current.cache.clear();
        slots.onHidden();
        afterClear = slots.firstButton.getItem();
    }

    @Test
    void theSlotsShowTheSessionsItemsAndAFirstSlotClickOpensTheItemDialog() {
        assertNull(failure);
        assertSame(weapon, first);
        assertSame(armour, second);
        assertSame(ring, third);
        assertTrue(marked);
        assertEquals(-1, flagAfter);
        assertTrue(dialogOpen);
        assertNull(afterClear);
    }
}
