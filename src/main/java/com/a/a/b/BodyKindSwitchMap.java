package com.a.a.b;

// Maps each body kind code (starting at 1) to a branch of the PhysicsBody constructor
final class BodyKindSwitchMap {
    /**
     * Entries left at 0 fall to the default branch of the constructor's switch.
     */
    static final int[] BODY_KIND = new int[BodyTypeCode.GRAVITY];

    static {
        // Each catch keeps one missing kind constant from stopping the other entries.
        try {
            BODY_KIND[BodyTypeCode.STATIC - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BODY_KIND[BodyTypeCode.KINEMATIC - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BODY_KIND[BodyTypeCode.DYNAMIC - 1] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
