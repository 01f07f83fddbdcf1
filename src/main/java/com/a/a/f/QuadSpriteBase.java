package com.a.a.f;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Queues coloured triangles and quads over one texture region into a vertex buffer (x, y, colour, u, v per
 * vertex) for its batch. The corners and colours are set one value at a time (see {@link TransformBase}),
 * then {@link #commit()} queues the shape; {@link #skipVertices()} hands the queue to the batch.
 */
abstract class QuadSpriteBase {
    private final Batch batch;
    final TextureRegion region;
    /** Vertex buffer, five floats per vertex. */
    float[] maxSamples = new float[2000 * 5];
    /** Vertices queued in {@link #maxSamples}. */
    int vertexCount;
    /** Colour (packed) given to the corners by default. */
    float baseValue = Color.WHITE_FLOAT_BITS;

    private float x1, y1, x2, y2, x3, y3, x4, y4;
    /**
     * The corner colours take baseValue once, at construction; later changes to baseValue do not
     * reach them. Colours and corners stay set between commits.
     */
    private float color1 = baseValue, color2 = baseValue, color3 = baseValue, color4 = baseValue;
    private boolean quad;

    QuadSpriteBase(Batch batch, TextureRegion region) {
        this.batch = batch;
        this.region = region;
    }

    public Batch getBatch() {
        return batch;
    }

    /** Floats queued so far. */
    final int getY() {
        // Five floats per vertex, so three vertices take 15.
        return vertexCount * 5;
    }

    final float getWidth() {
        return region.getRegionWidth();
    }

    final float getHeight() {
        return region.getRegionHeight();
    }

    /** Vertices the buffer holds. */
    final float getWidthValue() {
        // A buffer of 10000 floats holds 2000 vertices.
        return maxSamples.length / 5;
    }

    void setCapacity(int vertices) {
        // Anything queued is dropped without being drawn.
        maxSamples = new float[vertices * 5];
        vertexCount = 0;
    }

    /** Makes room for one more quad, drawing what is queued when the buffer is full. */
    final void updateVertices() {
        // Keeps room for a whole quad, 4 vertices of 5 floats, before its corners are written.
        if (maxSamples.length - getY() < 4 * 5) skipVertices();
    }

    /** Queues the corners set since the last commit: a quad when the fourth corner was set, else a triangle. */
    final void commit() {
        // Corners 1 to 4 take the region's bottom-left, bottom-right, top-right and top-left
        // texture coordinates.
        int i = put(getY(), x1, y1, color1, region.getU(), region.getV2());
        i = put(i, x2, y2, color2, region.getU2(), region.getV2());
        i = put(i, x3, y3, color3, region.getU2(), region.getV());
        // Only setOriginX sets quad, and a commit clears it, so the next shape is a triangle
        // unless the fourth corner is set again.
        if (quad) {
            put(i, x4, y4, color4, region.getU(), region.getV());
            quad = false;
            appendQuad();
        } else {
            appendTriangle();
        }
    }

    private int put(int i, float x, float y, float color, float u, float v) {
        maxSamples[i] = x;
        maxSamples[i + 1] = y;
        maxSamples[i + 2] = color;
        maxSamples[i + 3] = u;
        maxSamples[i + 4] = v;
        return i + 5;
    }

    void appendQuad() {
        vertexCount += 4;
    }

    void appendTriangle() {
        vertexCount += 3;
    }

    /** Queues a zero-area triangle: the last vertex repeated {@code count} times. */
    final void addVertex(int count) {
        // With an empty queue there is no vertex to repeat.
        if (vertexCount == 0) return;
        // getY() does not change inside the loop, so every copy repeats the same last vertex.
        for (int n = 0; n < count; n++) System.arraycopy(maxSamples, getY() - 5, maxSamples, getY() + n * 5, 5);
        appendTriangle();
    }

    abstract void addDegenerateVertex();

    /** Draws the queued vertices and empties the queue. */
    abstract void skipVertices();

    /**
     * Each setter writes only the field shown, whatever its name; setOriginX also marks the shape
     * as a quad.
     */
    final void setY(float x) { x1 = x; }
    final void setHeight(float y) { y1 = y; }
    final void setWidth(float x) { x2 = x; }
    final void setScaleX(float y) { y2 = y; }
    final void setScaleY(float x) { x3 = x; }
    final void setRotation(float y) { y3 = y; }
    final void setOriginX(float x) { x4 = x; quad = true; }
    final void setOriginY(float y) { y4 = y; }
    final void setPivotX(float color) { color1 = color; }
    final void setPivotY(float color) { color2 = color; }
    final void setDepth(float color) { color3 = color; }
    final void setLayer(float color) { color4 = color; }
}
