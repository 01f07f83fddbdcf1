package com.a.a.f;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

/**
 * Filled and outlined shapes drawn between the sprites of a batch: the batch is paused while a
 * shape is drawn with its projection, then resumed.
 */
public final class ShapePainter {
    /** How many sides a circle is drawn with, from its size. */
    private static final com.app.graphics.shape.SampleCounter SIDES = new com.app.graphics.shape.EllipseSampleCounter();
    private final ShapeRenderer shapes = new ShapeRenderer();
    private final Color color = new Color(Color.WHITE);
    private Batch batch;
    private boolean resume;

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

    public void fillCircle(final float x, final float y, final float radius, final Color color) {
        begin(ShapeRenderer.ShapeType.Filled, 1f);
        this.shapes.setColor(color);
        this.shapes.circle(x, y, radius, SIDES.sampleCount(1f, radius, radius));
        end();
    }

    public void drawCircle(final float x, final float y, final float radius, final float lineWidth) {
        begin(ShapeRenderer.ShapeType.Line, lineWidth);
        this.shapes.setColor(this.color);
        this.shapes.circle(x, y, radius, SIDES.sampleCount(1f, radius, radius));
        end();
    }

    public void fillRect(final float x, final float y, final float width, final float height, final Color color) {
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
        begin(ShapeRenderer.ShapeType.Filled, 1f);
        this.shapes.rectLine(x1, y1, x2, y2, width, from, to);
        end();
    }

    public void drawLine(final Vector2 from, final Vector2 to, final float width) {
        drawLine(from.x, from.y, to.x, to.y, width, this.color, this.color);
    }

    public void fillTriangle(final Vector2 a, final Vector2 b, final Vector2 c, final Color color) {
        begin(ShapeRenderer.ShapeType.Filled, 1f);
        this.shapes.setColor(color);
        this.shapes.triangle(a.x, a.y, b.x, b.y, c.x, c.y);
        end();
    }

    private void begin(final ShapeRenderer.ShapeType type, final float lineWidth) {
        this.resume = this.batch != null && this.batch.isDrawing();
        if (this.resume) {
            this.batch.end();
        }
        if (this.batch != null) {
            this.shapes.setProjectionMatrix(this.batch.getProjectionMatrix());
        }
        Gdx.gl.glLineWidth(lineWidth);
        // shapes are drawn with an alpha blend, as their colour's alpha says
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        this.shapes.begin(type);
    }

    private void end() {
        this.shapes.end();
        Gdx.gl.glLineWidth(1f);
        if (this.resume) {
            this.batch.begin();
        }
    }
}
