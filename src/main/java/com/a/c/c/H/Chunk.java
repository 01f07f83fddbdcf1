/*
 * Groups tiles under a name and works out, from their sprites, which tiles are solid and whether
 * the chunk as a whole is blocked.
 */
package com.a.c.c.H;

import com.badlogic.gdx.utils.Array;

public final class Chunk {

    public String name = "";
    public Array<Tile> tiles = new Array<>();

    public boolean blocked;

    /**
     * Overwrites every tile's solid flag, so stale values are reset; a chunk with no tiles ends
     * unblocked.
     */
    public void computeBlocked() {
        boolean b = false;

        for (Tile tile : tiles) {
            boolean solid = false;

            // marquer la tuile si l'un de ses sprites est de type 1
            for (Sprite sprite : tile.sprites) {
                if (sprite.kind == 1) {
                    solid = true;

                    break;
                }
            }

            tile.solid = solid;

            if (tile.solid) {
                b = true;
            }
        }

        blocked = b;
    }

}
