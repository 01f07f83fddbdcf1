package com.a.c.d;

/** A point of a particle path curve, with its two control points (both at the point until set). */
public final class PathPoint {
    public final float x;
    public final float y;
    public final boolean smooth;
    public float ctrl1X, ctrl1Y, ctrl2X, ctrl2Y;

    public PathPoint(float x, float y, boolean smooth) {
        this.x = x;
        this.y = y;
        this.smooth = smooth;
        ctrl1X = ctrl2X = x;
        ctrl1Y = ctrl2Y = y;
    }
}
