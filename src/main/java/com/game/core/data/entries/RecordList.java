/*
 * Holds a list of title entries and a found flag that check recomputes by scanning the titles in
 * order and stopping at the first whose flag equals one fixed value.
 */
package com.game.core.data.entries;

import com.badlogic.gdx.utils.Array;

public final class RecordList {
    public Array<title> titles = new Array<>();
    public boolean found;

    // Sets found when any title carries the marker flag value.
    public final void check() {
        for (title stuff : this.titles) {
            if (stuff.flag == ((int) -6655973370514882806L ^ 0x3f0b)) {
                this.found = ((int) 306650550286421605L ^ 0xe64) != 0;
                return;
            }
        }
        // Reached only when no title matched, so found is overwritten here rather than left over
        // from an earlier call.
        this.found = (0x5f29 ^ 0x5f29) != 0;
    }
}
