/*
 * Holds fixed-step settings for a Box2D world: a step length, a cap on frame time, an
 * interpolation flag, and velocity and position iteration counts. These are read through getters
 * and have no setters here. Equality, hashing and the text form are each built from the same five
 * fields.
 */
package com.a.a.b.b;

import java.util.Objects;

/*
* Contains the configuration values for controlling
* the Box2d world.
* */
public final class maxFixedFrameTime{
    /**
     * Evaluated in float arithmetic, so 1f / 120f is about 0.008333.
     */
    private float timeStep
            = 1f / 120f;
    private float maxFixedFrameTime = 0.25f;
    private boolean interpolateMovement = true;
    private int velocityIterations = 8;
    private int positionIterations = 4;


    public final float getMaxFixedFrameTime() {
        return this.maxFixedFrameTime;
    }

    public final float getTimeStep() {
        return this.timeStep;
    }

    public final boolean isInterpolateMovement() {
        return this.interpolateMovement;
    }

    public final int getVelocityIterations() {
        return this.velocityIterations;
    }

    public final int getPositionIterations() {
        return this.positionIterations;
    }

    @Override
    public final boolean equals(Object ob)
    {
        if (this == ob) return true;
        if (ob == null || getClass() != ob.getClass())
            return false;
        maxFixedFrameTime tOptions
                = (maxFixedFrameTime) ob;
        // Float.compare rather than == keeps equals consistent with hashCode: NaN matches NaN, and
        // 0.0f differs from -0.0f, just as their boxed hashes do.
        return 0 == Float.compare(tOptions.timeStep, timeStep)
                && 0 == Float.compare(
                        tOptions.maxFixedFrameTime, maxFixedFrameTime)
                && interpolateMovement == tOptions.interpolateMovement
                && velocityIterations == tOptions.velocityIterations
                && positionIterations == tOptions.positionIterations;
    }

    @Override
    public final int hashCode() {
        // Boxes each field, so instances that equals treats as equal hash alike.
        return Objects.hash(
                timeStep
                , maxFixedFrameTime
                , interpolateMovement
                , velocityIterations
                , positionIterations
        );
    }

    @Override
    public final String toString() {
        // Lists the same five fields that equals and hashCode compare.
        return "Box2dPhysicsOptions{" +
                "timeStep=" + timeStep +
                ", maxFixedFrameTime=" + maxFixedFrameTime +
                ", interpolateMovement=" + interpolateMovement +
                ", velocityIteration=" + velocityIterations +
                ", positionIterations=" + positionIterations +
                '}';
    }
}
