/*
 * Checks that the item list panel taken from the game screen's HUD layer shows one ChatMessageRow
 * per item message placed in the shared game state. Inside the run it fills MainGame.state, sets
 * itemsChanged, shows the panel and counts rows by walking the actor tree.
 */
package com.a.c.f.e.a.a.a.m.b;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.data.chat.ChatMessage;
import com.game.client.gui.panel.social.views.main.chat.ui.ChatMessageRow;
import org.junit.jupiter.api.Test;

/** The item log window as the game screen registers it: opened, it lists the state's item messages, one row each. */
class ItemLogPanelTest {
    /**
     * Written inside the run's lambda and read by the assertion afterwards, so it is a static
     * field and not a local.
     */
    private static int rows;

    @Test
    void openedItListsTheItemMessagesTheStateHolds() throws Exception {
        final GameRun run = GameRun.run(() -> {
            for (String text : new String[] {"first", "second"}) {
                final ChatMessage message = new ChatMessage();
                message.channel = ChatMessage.Channel.GLOBAL;
                message.sender = "";
                message.text = text;
                MainGame.state.itemMessages.add(message);
            }
            // Set only after both messages are added and before the panel is shown.
            MainGame.state.itemsChanged = true;
            final ItemListPanel panel = MainGame.instance.getGameScreen().hudLayer.get(ItemListPanel.class);
            panel.setVisible(true);
            rows = count(panel);
        });
        assertNull(run.failure);
        assertEquals(2, rows);
    }

    private static int count(Actor actor) {
        // A row counts once and its children are not searched, so actors nested inside a row never
        // add to the count.
        if (actor instanceof ChatMessageRow) return 1;
        int found = 0;
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) found += count(child);
        }
        return found;
    }
}
