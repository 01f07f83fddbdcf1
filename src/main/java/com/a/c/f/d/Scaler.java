/*
 * Computes a scale factor against a 1920x1080 reference and, on create, attaches a Duration
 * component; update and disposal do nothing.
 */
package com.a.c.f.d;

import com.a.a.a.c.Base;
import com.a.c.f.d.a.Duration;

public final class Scaler extends Base {
    @Override
    public final float computeScale(int width, int height) {
        if (width <= 0 || height <= 0) return 1.0f;
        // The larger ratio wins, e.g. 960x1080 gives max(2.0, 1.0) = 2.0.
        return Math.max(1920.0f / width, 1080.0f / height);
    }

    @Override
    protected final void create() {
        new Duration(this);
    }

    @Override
    protected final void update(float delta) {

    }

    @Override
    protected final void onDispose() {

    }
}
