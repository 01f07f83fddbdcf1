package com.a.c.c.j;

/** An effect the player is under (MainGame.state.effects): the summary panel lists their descriptions. */
public final class Effect {
    public String description;

    /**
     * Returns description unchanged; null when none was set.
     */
    public String desc() {
        return description;
    }
}
