package com.a.c;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.Array;

/** What the menus read of the running game: the game's play screen (null outside a game) and the tab state. */
public final class Globals {
    public static final Game game = new Game();
    /**
     * Null until assigned, unlike game, so a reader must check it before touching tabs.
     */
    public static State state;

    public static final class Game {
        /** Set by MainGame while the game screen is shown. */
        public Screen screen;
    }

    public static final class State {
        public int tabCount;
        public final Array<Object> tabs = new Array<>();
    }
}
