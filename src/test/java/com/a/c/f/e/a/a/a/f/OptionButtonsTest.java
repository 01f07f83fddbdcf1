/*
 * Drives the HUD's OptionButtons row inside one GameRun session. clickSlots runs inside the
 * session and fills the row with two entries: an item with id 5 and a null. It clicks each slot
 * and stores what it observes in static fields, which the test method checks once GameRun.run
 * returns. The predicate passed with the task looks for "cmd=36" in the printed text, and that is
 * the request line the final assertion searches for. buttons walks the actor tree to find the slot
 * and dialog buttons.
 */
package com.a.c.f.e.a.a.a.f;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

/** The game screen's slot row (OptionButtons), filled through the pool: a slot with an item opens the item dialog for it, an empty one opens nothing. */
class OptionButtonsTest {
    /**
     * These are static because the lambda passed to GameRun.run writes them, and the assertions
     * read them only after the run has returned.
     */
    private static Throwable failure;
    private static boolean openForItem, openForEmpty, clickNoted;

    @Test
    void aSlotOpensTheItemDialogForItsItemAndAnEmptySlotOpensNothing() throws Throwable {
        // The second argument is a check on the printed text that matches the item request's
        // command, which the final assertion inspects.
        final GameRun run = GameRun.run(() -> clickSlots(), text -> text.contains("cmd=36"));
        failure = run.failure;
        final String printed = run.printed;
        assertNull(failure);
        assertTrue(openForItem);
        assertFalse(openForEmpty);
        // the slot's click is noted by the shared input controller (EntryClickListener)
        assertTrue(clickNoted);
        // the dialog's option ran with the slot's item: the item request for item 5
        assertTrue(printed.contains("tcp cmd=36 sub=4 bytes=04 00 00 00 05"), printed);
    }

    private static void clickSlots() {
        final OptionButtons panel = MainGame.instance.getGameScreen().hudLayer.get(OptionButtons.class);
        panel.setVisible(true);
        final Item item = new Item();
        item.id = 5;
        final Array<Item> items = new Array<>();
        items.add(item);
        // The null entry gives the second slot no item, so clicking it must leave the dialog
        // closed.
        items.add(null);
        panel.setItems(items);
        final ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        final Array<Button> slots = buttons(panel);
        // Zeroing the controller's last-click time first means a nonzero value afterwards can only
        // come from the slot click that follows.
        com.app.client.input.InputController.getInstance().lastClick = 0L;
        click(slots.get(0));
        openForItem = menu.isVisible();
        clickNoted = com.app.client.input.InputController.getInstance().lastClick != 0L;
        // Choosing the dialog's first option runs it with slot 0's item and closes the dialog
        // (ItemMenuTest checks the close). The visibility read after the empty slot's click
        // therefore reflects that click alone.
        click(buttons(menu).first());
        click(slots.get(1));
        openForEmpty = menu.isVisible();
    }

    /**
     * Recurses depth first in child order. It does not look inside a Button, so buttons nested in
     * another button are not collected, and a non-Group actor yields an empty array.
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
