/*
 * Shows the game screen and the ItemDialog with one selected conversation holding two messages,
 * one short and one long, and flags the state's pages as changed. The dialog is opened, closed and
 * opened again, and then its first conversation button is clicked. collect gathers every ItemRow
 * in the dialog, and the first cell's preferred width is read for each row. The assertions expect
 * two rows: "hi" held at the 100 minimum, and the long text wider than 100 but no more than 480.
 */
package com.a.c.f.e.a.a.a.m.b;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.c.o.ItemData;
import com.a.c.c.o.PageView;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

/** The direct-message dialog on the game screen: a click on a conversation lists its messages, each bubble as wide as its text (LabelStyles' width). */
class ItemDialogTest {

    @Test
    void aBubbleIsAsWideAsItsTextAndNeverNarrowerThanAHundred() throws Exception {
        // Widths are gathered inside the session and checked after it ends.
        final Array<Float> widths = new Array<>();
        final GameRun run = GameRun.run(() -> {
            final MainGame game = MainGame.instance;
            game.showGameScreen();
            final ItemDialog dialog = game.getGameScreen().hudLayer.get(ItemDialog.class);
            final PageView page = new PageView();
            for (String text : new String[] {"hi", "a message long enough to be wider than the narrowest bubble"}) {
                final ItemData message = new ItemData();
                message.name = text;
                page.items.add(message);
            }
            // The page is marked selected and pagesChanged is set so the dialog picks up the new
            // conversation.
            page.selected = true;
            MainGame.state.pages.add(page);
            MainGame.state.pagesChanged = true;
            // the dialog lists its conversations as its walk leaves it (onHidden): opened, closed, opened again
            dialog.setVisible(true);
            dialog.setVisible(false);
            dialog.setVisible(true);
            GameRun.click(GameRun.first(dialog, ItemDialog.ItemButton.class));
            final Array<ItemDialog.ItemRow> rows = new Array<>();
            collect(dialog, rows);
            for (ItemDialog.ItemRow row : rows) widths.add(row.getCells().first().getPrefWidth());
        });
        assertNull(run.failure);
        assertEquals(2, widths.size);
        // The short text is narrower than the minimum, so its bubble is exactly 100.
        assertEquals(100f, widths.get(0));
        assertTrue(widths.get(1) > 100f && widths.get(1) <= 480f, widths.toString());
    }

    /**
     * Recurses into nested groups but does not look inside an ItemRow once it is found.
     */
    private static void collect(com.badlogic.gdx.scenes.scene2d.Group group, Array<ItemDialog.ItemRow> rows) {
        for (com.badlogic.gdx.scenes.scene2d.Actor child : group.getChildren()) {
            if (child instanceof ItemDialog.ItemRow) rows.add((ItemDialog.ItemRow) child);
            else if (child instanceof com.badlogic.gdx.scenes.scene2d.Group) collect((com.badlogic.gdx.scenes.scene2d.Group) child, rows);
        }
    }
}
