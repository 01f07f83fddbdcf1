package com.a.c.c.t;

/** A player's attack mode: whom the player agrees to fight. */
public final class Decision {
    public enum Mode { PEACE, PARTY, GUILD, ALL }

    /**
     * A new Decision starts in PEACE until a mode is chosen.
     */
    public Mode mode = Mode.PEACE;
}
