package com.a.a.b;

/**
 * Where a body actor stands: placed, ready, hit (DYNAMIC) or out of time (STATIC). A state marked
 * sensor is one whose body others pass through.
 */
public enum BodyState {
    /**
     * INITIAL and STATIC are sensors; READY and DYNAMIC bodies collide.
     */
    INITIAL(true), READY(false), DYNAMIC(false), STATIC(true);

    public final boolean sensor;

    BodyState(boolean sensor) {
        this.sensor = sensor;
    }
}
