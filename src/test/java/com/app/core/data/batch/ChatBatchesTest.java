/*
 * Adds 51 global messages to the state's chat batches inside one GameRun, then calls onHidden on
 * the chat panel twice, counting ChatMessageRow actors after each call. With firstChanged cleared,
 * the panel shows no rows. With it set, the panel shows fifty rows and the flag ends up false. The
 * oldest line kept is p1, because p0 was dropped when the fifty-first message arrived.
 */
package com.app.core.data.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.data.chat.ChatMessage;
import com.game.client.gui.panel.social.views.main.chat.ui.ChatMessageRow;
import com.game.client.gui.panel.social.views.main.chat.view.ChatPanel;
import org.junit.jupiter.api.Test;

/** The chat panel lists the state's chat batches (all channels): a channel's line shows once the batch changed, and a full batch lets its oldest line go. */
class ChatBatchesTest {
    private static int rowsBefore, rowsAfter, channelSize;
    private static boolean changedAfter;
    private static ChatMessage oldest;

    @Test
    void theChatPanelListsTheBatchOfAllChannelsUpToFifty() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final ChatPanel chat = MainGame.instance.getGameScreen().hudLayer.get(ChatPanel.class);
            chat.setVisible(true);
            final Batches batches = MainGame.state.chat;
            // 51 is one more than the fifty-entry cap, so exactly one message must be dropped.
            for (int i = 0; i < 51; i++) {
                final ChatMessage message = new ChatMessage();
                message.channel = ChatMessage.Channel.GLOBAL;
                message.sender = "p" + i;
                message.text = "line " + i;
                batches.addToThirdBatch(message);
            }
            // The first entry of firstBatch is the oldest one kept.
            oldest = (ChatMessage) batches.firstBatch.first();
            // Cleared so the next onHidden sees no change, and the panel is expected to have 0
            // rows.
            batches.firstChanged = false;
            chat.onHidden();
            rowsBefore = rows(chat);
            // Set again so this onHidden builds the rows, 50 of them. The panel is expected to
            // clear the flag.
            batches.firstChanged = true;
            chat.onHidden();
            rowsAfter = rows(chat);
            changedAfter = batches.firstChanged;
            // The third batch received every message directly and is capped at 50 as well.
            channelSize = batches.thirdBatch.size;
        });
        assertNull(run.failure);
        assertEquals(0, rowsBefore);
        assertEquals(50, rowsAfter);
        assertFalse(changedAfter);
        assertEquals(50, channelSize);
        assertEquals("p1", oldest.sender);
    }

    /**
     * Counts rows through the whole tree, so a row nested inside layout groups is still found.
     */
    private static int rows(Actor actor) {
        int n = actor instanceof ChatMessageRow ? 1 : 0;
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) n += rows(child);
        }
        return n;
    }
}
