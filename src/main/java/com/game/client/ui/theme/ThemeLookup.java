/*
 * Declares a string-keyed contract for registering and resolving theme objects; it holds no state
 * and requires no order of calls.
 */
package com.game.client.ui.theme;

import com.badlogic.gdx.utils.Null;

/**
 * Key-based lookup of theme objects; every method may return null.
 */
public interface ThemeLookup {

    @Null ThemeBinding registerTheme(String key,
            String displayName,
            @Null FallbackConfig config);

    /**
     * Unlike the single-key lookups below, this also takes a hex fallback string and an optional
     * config.
     */
    @Null LookupHandle resolveWithFallback(String key,
            String fallbackHex,
            @Null FallbackConfig gradient);

    @Null ThemeRef locate(String key);

    @Null ColorPalette lookup(String key);

    @Null LookupRecord find(String key);

    @Null YellowTheme fetch(String key);
}
