package com.app.core.factory;

import com.app.core.game.world.entity.graphics.batch.Batch;

public final class BatchFactory {

    /*First Class Variables*/

    private static final BatchFactoryClosure pool;

    static {
        pool = new BatchFactoryClosure();
    }

    /*Other Methods*/

    public static Batch create(int ID, float x, float y) {

        // Reuses a pooled batch; the index and position set below replace its old values.
        final Batch batch = (Batch) pool.obtain();

        batch.setIndex(ID);

        batch.setPosition(x, y);

        return batch;
    }

    /**
     * The batch goes back to the pool, so callers must drop their reference to it.
     */
    public static void free(Batch batch) {
        pool.free(batch);
    }
}
