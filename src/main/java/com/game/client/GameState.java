package com.game.client;

import com.badlogic.gdx.utils.Array;
import com.game.client.data.chat.ChatMessage;

/** What the server has told the client and the menu panels show (MainGame.state). */
public final class GameState {
    /** Set when chatMessages changed; the chat panel rebuilds its list and clears it. */
    public boolean chatUpdated;
    public final Array<ChatMessage> chatMessages = new Array<>();
    /** Set to start the screen's fade-in again (FadeOverlay clears it). */
    public boolean dirty;

    /** The player's own row of the ranking shown (the ranking panel's bottom row). */
    public com.game.client.data.ranking.RankingEntry playerEntry;

    /** What the level-select frame shows. */
    public final com.game.client.state.data.Direction direction = new com.game.client.state.data.Direction();
}
