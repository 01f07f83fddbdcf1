package com.a.c.d;

import com.app.core.data.ArcPathBuilder;
import com.app.core.util.StringTable;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Represents a scene element (skeleton) with its own position, target, and
 * collection of attached ArcPathBuilders. When you set a skeleton’s position,
 * the particles of its visible paths move by the same delta.
 */
public final class Skeleton {
    /** Global map of all registered skeletons by ID */
    private static ObjectMap<Integer, Skeleton> skeletonsById;

    // Skeleton properties
    private int id;
    private String name;
    private final Vector2 position = new Vector2();
    private final Vector2 offset = new Vector2();
    private float scale = 1f;
    private boolean visible = false;
    private Vector2 target = new Vector2();

    /** Multiple ArcPathBuilders can be attached to this skeleton. */
    public Array<ArcPathBuilder> paths = new Array<>();

    private long lastFrameId = 0;

    public static byte[] constantBytes;
    public static String[] constantStrings;

    static {
        loadConstantBytes();
        loadConstantStrings();
        // The map is built after the constant loaders run, so those loaders must not touch the
        // registry.
        skeletonsById = new ObjectMap<>();
    }

    /** The shared key table (StringTable) that the timeline reader takes its key names from. */
    private static void loadConstantBytes() {
        constantBytes = StringTable.data;
    }

    private static void loadConstantStrings() {
        StringTable.initStrings();
        constantStrings = StringTable.keyNames;
    }

    /**
     * Removes all registered skeletons from the static map.
     */
    public static void clearSkeletons() {
        skeletonsById.clear();
    }

    /**
     * Registers a skeleton by its ID.
     */
    public static void registerSkeleton(Skeleton sk) {
        // A later skeleton with the same id replaces the earlier one.
        skeletonsById.put(sk.id, sk);
    }

    /**
     * Returns the skeleton with the specified ID, or null if not found.
     */
    public static Skeleton getSkeleton(int id) {
        return skeletonsById.get(id);
    }

    public static int readValue(JsonValue v, String key, int defaultValue) {
        JsonValue val = v.get(key);
        // A key that is absent or explicitly null yields the default.
        return (val != null && !val.isNull()) ? val.asInt() : defaultValue;
    }

    public static float readValue(JsonValue v, String key, float defaultValue) {
        JsonValue val = v.get(key);
        return (val != null && !val.isNull()) ? val.asFloat() : defaultValue;
    }

    public static boolean readValue(JsonValue v, String key,
            boolean defaultValue) {
        JsonValue val = v.get(key);
        return (val != null && !val.isNull()) ? val.asBoolean() : defaultValue;
    }

/**
 * Reads a string from JSON. If it’s encoded as a number, it will be cast to
 * string. Returns default if missing or null.
 */
public static String readValue(JsonValue v, String key, String defaultValue) {
    JsonValue val = v.get(key);
    if (val == null || val.isNull()) return defaultValue;
    if ((val.type() == JsonValue.ValueType.stringValue)) {
        return val.asString();
    } else {
        // Any non-string value goes through asDouble, so a stored 3 comes back as "3.0".
        return String.valueOf(val.asDouble());
    }
}

    /**
     * Clears out first, so a missing or non-array value leaves the list empty instead of keeping
     * stale points.
     */
    public static void readInto(JsonValue arr,
                                       Array<Keyframe> out) {
        out.clear();
        if ((arr == null) || !arr.isArray()) return;

        // Counts every nested array, even ones too short to use, so a skipped entry still advances
        // the index.
        int index = 0;
        for (JsonValue val : arr) {
            if (val.isArray()) {
                // Expect at least time, value; with 6 elements also outX, outY,
                // inX, inY
                if (val.size >= 2) {
                    float px = val.get(0).asFloat();
                    float py = val.get(1).asFloat();
                    // The first array entry is never smooth; every later one is.
                    boolean sm = index != 0;
                    Keyframe pt =
                            new Keyframe(px, py, sm);

                    // Control points are set only when all four are present; with 2 to 5 elements
                    // the point keeps the constructor's control values.
                    if (val.size >= 6) {
                        pt.outX = val.get(2).asFloat();
                        pt.outY = val.get(3).asFloat();
                        pt.inX = val.get(4).asFloat();
                        pt.inY = val.get(5).asFloat();
                    }
                    out.add(pt);
                }
                index++;
            }
        }
    }

    public Skeleton() {
    }

    /**
     * Constructs a copy of another skeleton and duplicates its attached paths.
     */
    public Skeleton(Skeleton source) {
        // Position, offset, scale, visibility and target are not copied; the copy starts from
        // their defaults.
        this.id = source.id;
        this.name = source.name;
        for (ArcPathBuilder sourcePath : source.paths) {
            // Create a new path for this skeleton
            ArcPathBuilder newPath = new
ArcPathBuilder(this, sourcePath);
            this.paths.add(newPath);
        }
    }

    /* ================================================================
       Position / Offset / Etc.
       ================================================================ */
    public final void setPosition(float x, float y) {
        Vector2 oldPos = new Vector2(position);
        position.set(x, y);
        // Delta is new minus old position, e.g. moving from (10,5) to (12,2) shifts particles by
        // (2,-3).
        Vector2 delta = new Vector2(position).sub(oldPos);

        // Move the particles of all visible attached paths
        for (ArcPathBuilder path : paths) {
            // Particles of hidden paths stay where they are, so they fall out of step with the
            // skeleton by every move made while hidden.
            if (path.visible) {
                for (Particle p : path.items) {
                    p.moveBy(delta);
                }
            }
        }
    }
    /**
     * Returns the live vector; changing it directly bypasses setPosition and leaves particles
     * unmoved.
     */
    public final Vector2 getPosition() {
        return position;
    }
    public final Vector2 getOffset() {
        return offset;
    }
    public final void setScale(float scale) {
        this.scale = scale;
    }
    public final float getScale() {
        return scale;
    }
    public final void setVisible(boolean visible) {
        this.visible = visible;
    }
    public final boolean isVisible() {
        return visible;
    }

    /**
     * Sets the skeleton’s target.
     */
    public final void setTarget(float x, float y) {
        target.set(x, y);
    }

    public final Vector2 getTarget() {
        return target;
    }

    /* ================================================================
       Update
       ================================================================ */
    public final void update(float delta) {
        // Update at most once per rendered frame
        long currentFrame = Gdx.graphics.getFrameId();
        // A second call in the same frame returns early, so paths advance once per frame even if
        // several owners call update.
        if (lastFrameId == currentFrame) return;
        lastFrameId = currentFrame;

        // Update each path
        for (ArcPathBuilder path : paths) {
            path.advance(delta);
        }
    }
}
