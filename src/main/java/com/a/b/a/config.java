/*
 * Spine constraint definition that pairs a BoneData with float and boolean settings, all left at
 * zero or false until set elsewhere.
 */
package com.a.b.a;

import com.esotericsoftware.spine.BoneData;
import com.esotericsoftware.spine.ConstraintData;

public final class config
    extends ConstraintData
{
    BoneData tables;

    float radius;

    float friction;

    float offset;

    float length;
    
    float startRatio;

    float alpha;

    float scale;

    float description;

    float index;

    float width;

    float height;

    float rotation;

    float speed;

    float duration;

    boolean enabled;

    boolean visible;

    boolean active;

    boolean locked;

    boolean selected;

    boolean hidden;

    boolean paused;

    public config(String code) 
    {
        // The code is passed on as the constraint's name.
        super(code);
    }
}
