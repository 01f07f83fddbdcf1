/*
 * Draws circles, rectangles, lines and triangles in the coordinates of the batch set by setBatch.
 * When that batch is a PolygonBatch between begin and end, filled rectangles and triangles are
 * queued as vertices through a TransformBase over a lazily made white pixel and handed to the
 * batch at once. Every other shape goes through the ShapeRenderer inside a begin/end pair. begin
 * pauses the batch and records in resume whether to restart it, so each begin must be followed by
 * end before the next shape.
 */
package com.a.a.f;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.PolygonBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Filled and outlined shapes drawn between the sprites of a batch: filled rectangles and triangles go
 * into a drawing polygon batch itself (a QuadSprite over a white pixel); otherwise the batch is paused
 * while a shape is drawn with its projection, then resumed.
 */
public final class ShapePainter {
    /** How many sides a circle is drawn with, from its size. */
    private static final VertexSink SIDES = new com.app.graphics.shape.EllipseSampleCounter()::sampleCount;
    /** The corners and colours of the filled shapes, set on the quad sprite of the current batch. */
    private TransformBase<QuadSprite> polygons;
    /**
     * One renderer is reused for every non-polygon shape; begin replaces its projection from the
     * batch each time.
     */
    private final ShapeRenderer shapes = new ShapeRenderer();
    /**
     * setColor copies values into this object, so later changes to the caller's Color do not reach
     * shapes drawn afterwards.
     */
    private final Color color = new Color(Color.WHITE);
    private Batch batch;
    /**
     * Set by begin when it ended a drawing batch; end reads it to begin that batch again.
     */
    private boolean resume;

    /**
     * A null batch is allowed: shapes then go through the renderer, which keeps whatever
     * projection it last had.
     */
    public void setBatch(final Batch batch) {
        this.batch = batch;
    }

    public void setColor(final Color color) {
        this.color.set(color);
    }

    public void setColor(final float r, final float g, final float b, final float a) {
        this.color.set(r, g, b, a);
    }

    public void fillCircle(final float x, final float y, final float radius) {
        fillCircle(x, y, radius, this.color);
    }

    /**
     * Uses the colour passed in rather than the current one; drawCircle below uses the current
     * colour.
     */
    public void fillCircle(final float x, final float y, final float radius, final Color color) {
        begin(ShapeRenderer.ShapeType.Filled, 1f);
        this.shapes.setColor(color);
        this.shapes.circle(x, y, radius, SIDES.addVertex(1f, radius, radius));
        end();
    }

    public void drawCircle(final float x, final float y, final float radius, final float lineWidth) {
        begin(ShapeRenderer.ShapeType.Line, lineWidth);
        this.shapes.setColor(this.color);
        this.shapes.circle(x, y, radius, SIDES.addVertex(1f, radius, radius));
        end();
    }

    public void fillRect(final float x, final float y, final float width, final float height, final Color color) {
        final TransformBase<QuadSprite> quad = polygons();
        if (quad != null) {
            // Flushes the sprite's buffer first when there is room for fewer than four more
            // vertices, so the corners below always fit.
            quad.target.updateVertices();
            // The corners are given in order (x, y), (x + width, y), (x + width, y + height), (x,
            // y + height); for x=0, y=0, width=4, height=2 that is (0,0), (4,0), (4,2), (0,2).
            quad.setPosition(x, y);
            quad.setY(x + width, y);
            quad.setHeight(x + width, y + height);
            quad.setWidth(x, y + height);
            // One packed colour goes to all four corners, so the quad is a flat fill.
            final float bits = color.toFloatBits();
            quad.setPosition(bits, bits, bits, bits);
            quad.target.commit();
            // Hands the queued vertices to the batch at once, so the sprite's buffer is empty
            // after each shape.
            quad.target.skipVertices();
            return;
        }
        // This path runs when there is no drawing polygon batch; any batch is paused for the
        // renderer.
        begin(ShapeRenderer.ShapeType.Filled, 1f);
        this.shapes.setColor(color);
        this.shapes.rect(x, y, width, height);
        end();
    }

    public void drawRect(final float x, final float y, final float width, final float height, final Color color, final float lineWidth) {
        begin(ShapeRenderer.ShapeType.Line, lineWidth);
        this.shapes.setColor(color);
        this.shapes.rect(x, y, width, height);
        end();
    }

    public void drawLine(final float x1, final float y1, final float x2, final float y2, final float width, final Color from, final Color to) {
        // Filled mode is needed because rectLine draws the line as a rectangle of the given width,
        // shaded from the from colour to the to colour; the line width set by begin plays no part.
        begin(ShapeRenderer.ShapeType.Filled, 1f);
        this.shapes.rectLine(x1, y1, x2, y2, width, from, to);
        end();
    }

    public void drawLine(final Vector2 from, final Vector2 to, final float width) {
        // Both ends take the current colour, so the line is one flat colour.
        drawLine(from.x, from.y, to.x, to.y, width, this.color, this.color);
    }

    public void fillTriangle(final Vector2 a, final Vector2 b, final Vector2 c, final Color color) {
        final TransformBase<QuadSprite> triangle = polygons();
        if (triangle != null) {
            triangle.target.updateVertices();
            triangle.setX(a);
            triangle.setY(b);
            triangle.setHeight(c);
            final float bits = color.toFloatBits();
            // The same packed colour goes to each of the three corners.
            triangle.setPosition(bits, bits, bits);
            triangle.target.commit();
            triangle.target.skipVertices();
            return;
        }
        begin(ShapeRenderer.ShapeType.Filled, 1f);
        this.shapes.setColor(color);
        this.shapes.triangle(a.x, a.y, b.x, b.y, c.x, c.y);
        end();
    }

    /** The quad sprite of the batch when it is a drawing polygon batch, else null. */
    private TransformBase<QuadSprite> polygons() {
        // Returning null sends the caller to the ShapeRenderer: either the batch is not a
        // PolygonBatch, or it is not between begin and end and could not take vertices.
        if (!(this.batch instanceof PolygonBatch) || !this.batch.isDrawing()) {
            return null;
        }
        // Rebuilt whenever the batch changes, because the quad sprite is bound to the batch it was
        // made with.
        if (this.polygons == null || this.polygons.target.getBatch() != this.batch) {
            final Pixmap pixel = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            pixel.setColor(Color.WHITE);
            pixel.fill();
            final TextureRegion white = new TextureRegion(new Texture(pixel));
            // The Texture holds its own copy of the pixel once it is made, so the Pixmap can be
            // freed.
            pixel.dispose();
            // The Direction lambda takes the second candidate exactly when last is true.
            this.polygons = new TransformBase<QuadSprite>(new QuadSprite((PolygonBatch) this.batch, white),
                    (a, b, c, first, second, translation, last) -> last) {
            };
        }
        return this.polygons;
    }

    private void begin(final ShapeRenderer.ShapeType type, final float lineWidth) {
        // A drawing batch is ended, which flushes its sprites, before the renderer begins, so the
        // shape lands above what was queued earlier.
        this.resume = this.batch != null && this.batch.isDrawing();
        if (this.resume) {
            this.batch.end();
        }
        if (this.batch != null) {
            // The renderer uses the batch's projection so that shape coordinates match the
            // sprites'.
            this.shapes.setProjectionMatrix(this.batch.getProjectionMatrix());
        }
        // Set before the renderer begins so that Line shapes use it; end puts it back to 1.
        Gdx.gl.glLineWidth(lineWidth);
        // shapes are drawn with an alpha blend, as their colour's alpha says
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        this.shapes.begin(type);
    }

    private void end() {
        this.shapes.end();
        // Restores the default width so that later line drawing is not widened by this shape.
        Gdx.gl.glLineWidth(1f);
        if (this.resume) {
            this.batch.begin();
        }
    }
}
