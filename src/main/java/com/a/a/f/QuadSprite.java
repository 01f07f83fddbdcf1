/*
 * Builds triangle index lists for the quads and triangles queued through the base class, and
 * passes them with the vertex data to a PolygonBatch when flushed. Indices are relative to
 * vertexCount, so both counters must reset together after each draw.
 */
package com.a.a.f;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

final class QuadSprite extends QuadSpriteBase
{
    /**
     * Triangle indices, three shorts per triangle; reallocated whenever maxSamples is resized.
     */
    private short[] vertices;
    /**
     * Number of triangles written so far.
     */
    private int vertexIndex = 0;
    
    QuadSprite(final PolygonBatch polygonBatch, final TextureRegion textureRegion) {
        super(polygonBatch, textureRegion);
        this.vertices = new short[this.maxSamples.length / 5 * 3];
    }
    
    @Override
    final void appendQuad() {
        // Splits the quad into two triangles sharing its first corner; with vertexCount 4 this
        // writes 4,5,6 and then 4,6,7.
        this.addVertex((short)this.vertexCount, (short)(this.vertexCount + 1), (short)(this.vertexCount + 2));
        this.addVertex((short)this.vertexCount, (short)(this.vertexCount + 2), (short)(this.vertexCount + 3));
        super.appendQuad();
    }
    
    @Override
    final void appendTriangle() {
        this.addVertex((short)this.vertexCount, (short)(this.vertexCount + 1), (short)(this.vertexCount + 2));
        this.vertexCount += 3;
    }
    
    final void addVertex(final short n, final short n2, final short n3) {
        final int n4 = 3 * this.vertexIndex;
        this.vertices[n4] = n;
        this.vertices[n4 + 1] = n2;
        this.vertices[n4 + 2] = n3;
        this.vertexIndex += 1;
    }
    
    @Override
    final void addDegenerateVertex() {
        this.addVertex(3);
    }
    
    @Override
    final void skipVertices() {
        // With nothing queued there is nothing to draw; otherwise draw, then restart both counters
        // for the next batch.
        if (this.vertexCount == 0) {
            return;
        }
        ((PolygonBatch)this.getBatch()).draw(this.region.getTexture(), this.maxSamples, 0, this.getY(), this.vertices, 0, 3 * this.vertexIndex);
        this.vertexCount = 0;
        this.vertexIndex = 0;
    }
    
    @Override
    final void setCapacity(final int n) {
        super.setCapacity(n);
        this.vertices = new short[this.maxSamples.length / 5 * 3];
    }
    
    @Override
    public final Batch getBatch() {
        return (PolygonBatch)super.getBatch();
    }
}
