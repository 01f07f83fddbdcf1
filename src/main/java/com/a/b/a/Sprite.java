/*
 * Holds data for a named Spine constraint: a list of bone data, one further bone reference, float
 * settings and two flags.
 */
package com.a.b.a;

import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.BoneData;
import com.esotericsoftware.spine.ConstraintData;

public final class Sprite extends ConstraintData {
    final Array<BoneData> items;
    float alpha;
    float height;
    float width;
    float scale;
    float speed;
    float velocity;
    float depth;
    float startRatio;
    float rotation;
    float offset;
    float positionX;
    float positionY;
    boolean enabled;
    boolean visible;

    BoneData decoder;

    public Sprite(final String id) {
        super(id);
        // The final list starts empty and is never null; other fields stay 0, false or null until
        // set.
        items = new Array<BoneData>();
    }
}
