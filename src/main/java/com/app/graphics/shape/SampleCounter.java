package com.app.graphics.shape;

/** How many points to sample along a shape's outline. */
public interface SampleCounter {
    /**
     * Takes the size of one unit and the shape's two radii, and returns the number of points.
     */
    int sampleCount(float unitSize, float radiusX, float radiusY);
}
