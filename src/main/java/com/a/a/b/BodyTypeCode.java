/*
 * Defines integer codes 1 to 5 for body kinds. STATIC, KINEMATIC and DYNAMIC select a Box2D body
 * type in PhysicsBody, and GRAVITY also sets the switch map's length.
 */
package com.a.a.b;

public final class BodyTypeCode {

    public static final int STATIC = 1;
    public static final int KINEMATIC = 2;
    public static final int DYNAMIC = 3;

    public static final int NONE = 4;

    public static final int GRAVITY = 5;

    static {
        int[] values = new int[5];
        values[0] = STATIC;
        values[1] = KINEMATIC;
        values[2] = DYNAMIC;
        values[3] = NONE;
        values[4] = GRAVITY;
    }
}
