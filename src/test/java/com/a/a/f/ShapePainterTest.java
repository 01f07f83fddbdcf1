/*
 * Draws a red 4x4 rectangle and a blue triangle through the game's own PolygonSpriteBatch during a
 * GameRun, then records the batch's render-call count and two pixels read back from the frame
 * buffer. Any failure in the run is kept for the test, which expects a single render call and the
 * right colour inside each shape.
 */
package com.a.a.f;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Filled rectangles and triangles go into the game's polygon batch itself: drawn, in its one flush. */
class ShapePainterTest {
    /**
     * Captured during the run and read by the test afterwards.
     */
    private static int renderCalls, inRect, inTriangle;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        failure = GameRun.run(() -> draw()).failure;
    }

    private static void draw() {
        final PolygonSpriteBatch batch = (PolygonSpriteBatch) MainGame.instance.getBatch();
        final ShapePainter shapes = new ShapePainter();
        shapes.setBatch(batch);
        // Projection in back-buffer pixels with the origin at the bottom left, so shape
        // coordinates are pixels.
        batch.setProjectionMatrix(new Matrix4().setToOrtho2D(0, 0, Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight()));
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        shapes.fillRect(0, 0, 4, 4, Color.RED);
        shapes.fillTriangle(new Vector2(10, 0), new Vector2(20, 0), new Vector2(10, 10), Color.BLUE);
        batch.end();
        // Read after end, which flushes; renderCalls counts the flushes since the last begin.
        renderCalls = batch.renderCalls;
        // A 16x4 strip from the bottom left holds both probes: (1, 1) lies in the rectangle from 0
        // to 4, and (12, 1) in the triangle with corners (10, 0), (20, 0), (10, 10), which at y =
        // 1 spans x 10 to 19.
        final Pixmap pixels = Pixmap.createFromFrameBuffer(0, 0, 16, 4);
        inRect = pixels.getPixel(1, 1);
        inTriangle = pixels.getPixel(12, 1);
        pixels.dispose();
    }

    @Test
    void filledShapesAreDrawnInTheBatchsOneFlush() {
        assertNull(failure);
        assertEquals(1, renderCalls);
        assertEquals(Color.rgba8888(Color.RED), inRect);
        assertEquals(Color.rgba8888(Color.BLUE), inTriangle);
    }
}
