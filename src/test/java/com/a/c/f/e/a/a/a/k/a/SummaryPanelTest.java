package com.a.c.f.e.a.a.a.k.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import org.junit.jupiter.api.Test;

/** The summary panel fills its bag slots from the player's items through its pool; a slot opens the item dialog for its item. */
class SummaryPanelTest {
    private static Throwable failure;
    private static int slots;
    private static boolean menuOpen;

    @Test
    void bagSlotsShowThePlayersItemsAndOpenTheItemDialogForTheirItem() throws Throwable {
        final GameRun run = GameRun.run(() -> fillAndClick(), text -> text.contains("cmd=36"));
        failure = run.failure;
        final String printed = run.printed;
        assertNull(failure);
        // the equipped slot and one bag slot per item
        assertEquals(3, slots);
        assertTrue(menuOpen);
        assertTrue(printed.contains("tcp cmd=36 sub=4 bytes=04 00 00 00 06"), printed);
    }

    private static void fillAndClick() {
        final SummaryPanel panel = MainGame.instance.getGameScreen().hudLayer.get(SummaryPanel.class);
        panel.setVisible(true);
        for (int id : new int[] {5, 6}) {
            final Item item = new Item();
            item.id = id;
            MainGame.state.items.add(item);
        }
        ScrollPaneFactory.hideTree(panel);
        final Array<ItemButton> found = buttons(panel);
        slots = found.size;
        final ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        for (ItemButton slot : found) {
            if (slot.getItem() != null && slot.getItem().id == 6) click(slot);
        }
        menuOpen = menu.isVisible();
        click(first(menu));
    }

    private static Array<ItemButton> buttons(Actor actor) {
        final Array<ItemButton> found = new Array<>();
        if (actor instanceof ItemButton) found.add((ItemButton) actor);
        else if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) found.addAll(buttons(child));
        }
        return found;
    }

    private static Actor first(Group menu) {
        return menu.getChildren().first();
    }
}
