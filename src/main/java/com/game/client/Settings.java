package com.game.client;

import com.badlogic.gdx.math.Vector2;

/** The auto-play settings: whom to leave alone, where to hunt, and which skill-bar slots to use. */
public final class Settings {
    /**
     * Both flags start false.
     */
    public static boolean ignorePlayers;
    public static boolean ignoreElites;
    /** The hunting radius in hundredths of a world unit around huntCenter; 0 hunts everywhere. */
    public static int huntRadius;
    /**
     * Final: move it with set, never by reassigning.
     */
    public static final Vector2 huntCenter = new Vector2();
    /** One flag per skill-bar slot. */
    public static boolean[] skillEnabled = new boolean[0];

    private Settings() {
    }
}
