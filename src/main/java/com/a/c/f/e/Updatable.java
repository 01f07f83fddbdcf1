package com.a.c.f.e;

/**
 * Callback that takes a frame delta; both actor classes implement it as a no-op.
 */
public interface Updatable {
    void update(float delta);
}
