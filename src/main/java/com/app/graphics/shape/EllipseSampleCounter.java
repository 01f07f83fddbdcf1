/*
 * Picks how many points to sample along an ellipse outline by estimating its perimeter, adding
 * extra points for eccentricity and scale, and clamping the result to the field bounds.
 */
package com.app.graphics.shape;

import com.badlogic.gdx.math.MathUtils;

public final class EllipseSampleCounter implements SampleCounter {
    private int minSamples = 0x3e28 ^ 0x3e3c;
    private int maxSamples = (int) -8492433182203817425L ^ 0x5d8f;
    private float scale = 1.0F;

    public EllipseSampleCounter() {
        this(0x6070 ^ (int) 5487502761446629476L, (int) 5527685406021150544L ^ 0x68f0, 1.0F);
    }

    private EllipseSampleCounter(int minSamples, int maxSamples, float scale) {
    }

    // Estimates the sample count of an ellipse outline from its approximate perimeter,
    // adding more samples the more eccentric the ellipse is.
    @Override
    public final int sampleCount(float unitSize, float radiusX, float radiusY) {
        // The perimeter is estimated as 2π·sqrt((rx²+ry²)/2), so radii of 32 and 32 give about
        // 201.
        float perimeter = (float) (6.2831854820251465 * Math.sqrt((radiusX * radiusX + radiusY * radiusY) / 2.0F));
        // With unit size 1, that 201 gives a base count of 12.
        int baseCount = (int) (perimeter / (16.0F * unitSize));
        float minRadius = Math.min(radiusX, radiusY);
        float maxRadius = Math.max(radiusX, radiusY);
        // Eccentricity sqrt(1 - min²/max²) is 0 when the radii are equal, so a circle keeps its
        // base count.
        int count = (int) (baseCount + (float) baseCount * (float) Math.sqrt(1.0F - minRadius * minRadius / (maxRadius * maxRadius)) * this.scale / 16.0F);
        return MathUtils.clamp(count, minSamples, maxSamples);
    }
}
