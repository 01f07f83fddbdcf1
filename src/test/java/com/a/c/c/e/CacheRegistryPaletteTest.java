/*
 * Inside a GameRun, sets fields on the current session's CacheRegistry holders and loader, calls
 * clear, and copies what remains into an array for the assertions outside the run. The expected
 * values after clear are null references, a flag of -1, empty strings, and an item whose count has
 * been reset to 0.
 */
package com.a.c.c.e;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.c.c.j.Item;
import com.game.client.GameRun;
import com.game.client.GameSession;
import org.junit.jupiter.api.Test;

/** The session's cache registry holds the first commit's ItemHolder as its loader and Palette and PaletteAlt as its epsilon and zeta holders; clearing the cache empties them. */
class CacheRegistryPaletteTest {
    @Test
    void clearingTheSessionsCacheEmptiesItsLoaderAndEpsilonAndZetaHolders() throws Exception {
        final Item diffuse = new Item(), glow = new Item(), loaded = new Item();
        // Six slots, one per field read back after clear, in the order the assertions check them.
        final Object[] seen = new Object[6];
        final GameRun run = GameRun.run(() -> {
            final CacheRegistry cache = GameSession.current.cache;
            // A non-zero count, so a reset to 0 by clear is visible.
            diffuse.count = 3;
            cache.holderEpsilon.diffuse = diffuse;
            cache.holderEpsilon.flag = 2;
            cache.holderZeta.glow = glow;
            cache.holderZeta.name = "set";
            cache.loader.firstItem = loaded;
            cache.loader.highlight = "x";
            cache.clear();
            seen[0] = cache.holderEpsilon.diffuse;
            // flag is stored boxed, and the assertion compares it with a Byte of -1, so its type
            // matters as well as its value.
            seen[1] = cache.holderEpsilon.flag;
            seen[2] = cache.holderZeta.glow;
            seen[3] = cache.holderZeta.name;
            seen[4] = cache.loader.firstItem;
            seen[5] = cache.loader.highlight;
        });
        assertNull(run.failure);
        assertNull(seen[0]);
        assertEquals((byte) -1, seen[1]);
        // The diffuse item itself is reset, not merely let go by its holder.
        assertEquals(0, diffuse.count);
        assertNull(seen[2]);
        assertEquals("", seen[3]);
        assertNull(seen[4]);
        assertEquals("", seen[5]);
    }
}
