package com.app.game;

import com.a.c.f.a.b.j.BodyActor;
import com.app.game.data.unlocks.Unlocks;

/** What the HUD's target frame reads: the selected thing, the player's unlocks and alliance (null outside one). */
public final class GameState {
    /**
     * Static and shared by the whole game; all three stay null until set.
     */
    public static BodyActor selection;
    public static Unlocks unlocks;
    public static String alliance;
    /** The story choice offered now (the menu panel's choice cards); null while none is. */
    public static com.app.game.story.choices.Choice activeChoice;
    /** The story dialogue the menu panel's typing tab shows. */
    public static final com.app.game.story.Dialogue dialogue = new com.app.game.story.Dialogue();

    private GameState() {
    }
}
