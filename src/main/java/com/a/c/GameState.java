package com.a.c;

import com.a.c.c.j.Item;
import com.badlogic.gdx.utils.Array;
import com.game.client.MainGame;

/** The player's bag as the guild panel's footer counts it: the items held (MainGame.state.items) and how many fit. */
public final class GameState {
    public static final GameState instance = new GameState();
    public final Inventory inventory = new Inventory();

    private GameState() {
    }

    public static final class Inventory {
        /**
         * Holds the list MainGame.state.items referred to when the Inventory was built; it is not
         * re-read later.
         */
        public final Array<Item> items = MainGame.state.items;
        public int capacity;
    }
}
