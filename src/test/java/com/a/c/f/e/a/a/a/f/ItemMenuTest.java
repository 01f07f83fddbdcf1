/*
 * Gives the item window two entries, item 5 and null, and clicks its toggle so the menu bar opens.
 * It then clicks the bar's first slot, which must open the item dialog, and picks the dialog's
 * first option, which must print the item request for 5. Finally it clicks the second, empty slot,
 * which must leave the dialog closed. The dialog is the j-package ItemMenu, found in the HUD by
 * its full class name because its simple name matches the window's.
 */
package com.a.c.f.e.a.a.a.f;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.c.j.Item;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

/** The item window the game screen makes (hidden until opened): its toggle opens the menu bar, whose pooled slots open the item dialog for their item (an empty one opens nothing). */
class ItemMenuTest {
    private static Throwable failure;
    /**
     * Whether the bar was visible after the toggle, and whether the dialog was visible after the
     * item slot and after the empty slot.
     */
    private static boolean barOpened, openForItem, openForEmpty;

    @Test
    void theToggleOpensTheBarWhoseSlotOpensTheItemDialogForItsItem() throws Throwable {
        // The predicate waits for a cmd=36 line, which only the option click produces.
        final GameRun run = GameRun.run(() -> clickSlots(), text -> text.contains("cmd=36"));
        failure = run.failure;
        final String printed = run.printed;
        assertNull(failure);
        assertTrue(barOpened);
        assertTrue(openForItem);
        assertFalse(openForEmpty);
        // the dialog's option ran with the slot's item: the item request for item 5
        assertTrue(printed.contains("tcp cmd=36 sub=4 bytes=04 00 00 00 05"), printed);
    }

    private static void clickSlots() {
        final ItemMenu window = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        window.setVisible(true);
        final Item item = new Item();
        item.id = 5;
        item.name = "";
        final Array<Item> items = new Array<>();
        items.add(item);
        items.add(null);
        // The null entry is what makes the second slot an empty one.
        window.setItems(items);
        // Laid out so the toggle exists among the window's children before they are searched.
        window.layout();
        for (Actor child : window.getChildren()) {
            if (child instanceof ItemMenu.MenuToggle) click(child);
        }
        barOpened = window.menuBar.isVisible();
        // Laid out so the bar's slots exist before they are collected.
        window.menuBar.layout();
        final com.a.c.f.e.a.a.a.j.ItemMenu dialog = MainGame.instance.getGameScreen().hudLayer.get(com.a.c.f.e.a.a.a.j.ItemMenu.class);
        final Array<Button> slots = buttons(window.menuBar);
        click(slots.get(0));
        openForItem = dialog.isVisible();
        // Picks the dialog's first option; openForEmpty below is only false if no later click
        // opens the dialog again, and no other step of the scenario hides it.
        click(buttons(dialog).first());
        click(slots.get(1));
        openForEmpty = dialog.isVisible();
    }

    /**
     * Collects Buttons depth first; a Button's own children are not searched, so buttons nested
     * inside a Button are skipped.
     */
    private static Array<Button> buttons(Actor actor) {
        final Array<Button> found = new Array<>();
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                if (child instanceof Button) found.add((Button) child);
                else found.addAll(buttons(child));
            }
        }
        return found;
    }
}
