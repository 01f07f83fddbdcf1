/*
 * Runs a game session and checks two things: an overlay entry taken from an ActorPool opens the
 * ItemMenu with three options when clicked, and clicking its first option sends a TCP frame ending
 * in the equipped item's id. The run's body stores what it sees in static fields, and the
 * assertions read them once the run has returned, along with the run's failure and printed output.
 */
package com.ui.button;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.screen.menu.MenuScreen;
import org.junit.jupiter.api.Test;

/** An entry of the menu overlay, taken from its pool, opens the item dialog for the equipped item; an option sends its request. */
class OverlayEntryTest {
    /**
     * These are static because the lambda passed to GameRun.run cannot assign the test method's
     * local variables.
     */
    private static boolean menuOpen;
    private static int options;

    @Test
    void anEntryOpensTheItemDialogForTheEquippedItem() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final Item item = new Item();
            item.id = 21;
            MainGame.state.equipped = item;
            final MenuScreen.Overlay overlay = new MenuScreen.Overlay(MainGame.instance.getGameScreen().getSpriteRenderer());
            MainGame.instance.getGameScreen().getStage().addActor(overlay);
            final MenuScreen.Overlay.Entry entry = (MenuScreen.Overlay.Entry) new ActorPool(overlay).obtain();
            entry.setSize(100f, 50f);
            overlay.addActor(entry);
            click(entry);
            final ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
            menuOpen = menu.isVisible();
            options = menu.getChildren().size;
            click(menu.getChildren().first());
        }, text -> text.contains("cmd=36"));
        assertNull(run.failure);
        assertTrue(menuOpen);
        assertEquals(3, options);
        // The payload 04 00 00 00 15 is sub-code 4 followed by 0x15, which is 21, the id set on
        // the equipped item.
        assertTrue(run.printed.contains("tcp cmd=36 sub=4 bytes=04 00 00 00 15"), run.printed);
    }
}
