/*
 * Keeps one static map from integer key to RecordRegistry entries, shared by all callers. register
 * fills it, find reads it, and clear empties it. Each entry can also lazily build a Direction from
 * its width object, depth and height.
 */
package com.game.core.data.records;

import com.game.base.model.Direction;
import com.badlogic.gdx.utils.ObjectMap;

public final class RecordRegistry {

    private static ObjectMap<Integer, RecordRegistry> registry = new ObjectMap<>();

    public static void clear() {
        registry.clear();
    }

    public static void register(final RecordRegistry e) {
        // Keyed by the entry's own key, so registering a second entry with the same key replaces
        // the first.
        registry.put(e.key, e);
    }

    public static RecordRegistry find(final int key) {
        // ObjectMap.get gives null for a key that was never registered or was removed by clear.
        return registry.get(key);
    }

    private width width;
    private int key;
    private byte flag;
    public int depth;
    public int height;
    public template[] templates;
    private Direction defaultRecord;

    public RecordRegistry(final width width, final int key, final byte flag) {
        this.width = width;
        this.key = key;
        this.flag = flag;
    }

    // Built on first access, then cached.
    public final Direction getDefaultRecord() {
        if (this.defaultRecord == null) {
            // depth and height must be assigned before the first call, because later changes to
            // them do not reach the cached Direction.
            this.defaultRecord = new Direction(
                    Direction.byId(this.width.id),
                    this.depth,
                    this.height,
                    this.width.height,
                    this.width.templates);
        }
        return this.defaultRecord;
    }

    public static final class template {
        private int start;
        private int end;

        public template(final int start, final int end) {
            this.start = start;
            this.end = end;
        }
    }
}
