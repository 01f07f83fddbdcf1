/*
 * Owns a list of batches; releaseAll sends each batch and its nodes back to their pools and
 * empties the list.
 */
package com.a.c.c.B;

import com.badlogic.gdx.utils.Array;

public final class Group {

    // data
    public int id;
    public String name;
    public byte kind;
    public Array<Batch> batches = new Array<>();

    public boolean visible;

    public void releaseAll() {
        for (Batch instance : this.batches) {
            instance.release();
        }
        this.batches.clear();
    }
}
