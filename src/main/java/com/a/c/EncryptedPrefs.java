/*
 * Holds the player's settings as static fields, loaded from and saved to the libGDX Preferences
 * named "settings". load() must run first, since every other method uses the Preferences object it
 * fetches. save() writes back the keys load() reads, except flag, and flushes them to storage.
 * setFlag and saveSelection write straight to storage without touching the fields, and the
 * remaining fields are kept only in memory.
 */
package com.a.c;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Vector2;

// The player's settings, kept in libGDX Preferences; the numbered ones go to the server (command 46).
public final class EncryptedPrefs {
    private static Preferences prefs;

    public static boolean verbose;
    private static boolean fullscreen;
    public static boolean flag;
    public static boolean hidden;
    public static boolean entryBuffer;
    public static int entryValue;
    public static int prefKey;

    public static int locked, instance, mode, level, quality, language, region, theme, layout, speed, volume, scale;
    public static int clientVersion;
    public static int platform, zoom;
    public static boolean[] dirtyFlags = new boolean[0];
    public static int[] sizes = new int[16]; // one key a key pad slot (0..15)

    // input modes: the next touch or key press goes to the setting being changed
    public static boolean flagOne, flagTwo, flagThree, keyFlag;
    public static int keyIndex;
    public static final Vector2 current = new Vector2();

    public static void load() {
        // A key that was never stored reads as false or 0, so on a first run every setting is off
        // or zero.
        prefs = Gdx.app.getPreferences("settings");
        verbose = prefs.getBoolean("verbose");
        fullscreen = prefs.getBoolean("fullscreen");
        flag = prefs.getBoolean("flag");
        locked = prefs.getInteger("locked");
        instance = prefs.getInteger("instance");
        mode = prefs.getInteger("mode");
        level = prefs.getInteger("level");
        quality = prefs.getInteger("quality");
        language = prefs.getInteger("language");
        region = prefs.getInteger("region");
        theme = prefs.getInteger("theme");
        layout = prefs.getInteger("layout");
        speed = prefs.getInteger("speed");
        volume = prefs.getInteger("volume");
        scale = prefs.getInteger("scale");
        platform = prefs.getInteger("platform");
        zoom = prefs.getInteger("zoom");
    }

    public static boolean isVerbose() {
        return verbose;
    }

    public static boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * Only the stored value changes; the static flag keeps what load() read until the next load.
     */
    public static void setFlag(boolean value) {
        prefs.putBoolean("flag", value).flush();
    }

    public static void saveSelection(String selection) {
        prefs.putString("selection", selection).flush();
    }

    /**
     * Counts every key stored in these preferences, whatever its name, including selection and
     * flag.
     */
    public static int readEntries() {
        return prefs.get().size();
    }

    // Keeps the settings the settings page changes, under the names load() reads.
    public static void save() {
        // Each put only stages a value; the flush at the end of the chain writes them all at once.
        prefs.putBoolean("verbose", verbose).putBoolean("fullscreen", fullscreen);
        prefs.putInteger("locked", locked).putInteger("instance", instance).putInteger("mode", mode);
        prefs.putInteger("level", level).putInteger("quality", quality).putInteger("language", language);
        prefs.putInteger("region", region).putInteger("theme", theme).putInteger("layout", layout);
        prefs.putInteger("speed", speed).putInteger("volume", volume).putInteger("scale", scale);
        prefs.putInteger("platform", platform).putInteger("zoom", zoom).flush();
    }
}
