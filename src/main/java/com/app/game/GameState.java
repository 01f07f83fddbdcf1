package com.app.game;

import com.a.c.f.a.b.j.BodyActor;
import com.app.game.data.unlocks.Unlocks;

/** What the HUD's target frame reads: the selected thing, the player's unlocks and alliance (null outside one). */
public final class GameState {
    public static BodyActor selection;
    public static Unlocks unlocks;
    public static String alliance;

    private GameState() {
    }
}
