/*
 * Receives a vertex as three float values and returns an int.
 */
package com.a.a.f;

public interface VertexSink
{
    int addVertex(final float p0, final float p1, final float p2);
}
