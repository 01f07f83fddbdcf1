package com.game.client;

import com.a.c.c.TileRegistry;
import com.badlogic.gdx.utils.Array;

/** The skills the player can put on the HUD's label buttons, in their order. */
public final class _ActionManager {
    /**
     * The order here is the order of the buttons.
     */
    public static final Array<TileRegistry.CellFinder> cells = new Array<>();

    private _ActionManager() {
    }
}
