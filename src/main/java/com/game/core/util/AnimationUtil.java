package com.game.core.util;

import com.badlogic.gdx.math.Interpolation;

public final class AnimationUtil {
    private AnimationUtil() {
    }

    /** A value going from min to max and back once a period (seconds), eased by the interpolation, on the clock. */
    public static float oscillate(final Interpolation interpolation, final float period, final float min, final float max) {
        // phase runs 0 to 2 over twice the period, folded to 0..1..0, so min to max takes one
        // period and back another. With period 1.5, at 2250 ms into the cycle phase is 1.5, folded
        // to 0.5. period must be at least 0.0005, or the modulus is zero and throws.
        final float phase = (System.currentTimeMillis() % (long) (period * 2000f)) / (period * 1000f);
        return interpolation.apply(min, max, phase <= 1f ? phase : 2f - phase);
    }
}
