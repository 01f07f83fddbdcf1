/*
 * In @BeforeAll, opens a hidden window and draws a ParentFirstVisibilityActor panel into a 256 by
 * 128 off-screen frame buffer. The panel holds a ContrastTextButton above a ConcatOne line, and
 * the result is kept as a Pixmap. Both tests then read that saved state: one checks the positions
 * the table layout assigned, the other samples pixel brightness at those positions.
 */
package com.a.c.f.e.a.a.a.f;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.t.Metrics;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A panel holding a button and a stats line, laid out by its table and drawn through the renderer (hidden LWJGL3 window). */
class UiBasesTest {
    /**
     * Sets the frame buffer size, which is also the camera's view and the panel's size, so one
     * world unit is one pixel.
     */
    private static final int W = 256, H = 128;
    /**
     * Holds the pixmap copy read from the frame buffer; the tests run after the window has closed
     * and read only this copy.
     */
    private static Pixmap drawn;
    private static ContrastTextButton button;
    private static ConcatOne line;
    private static Throwable failure;

    @BeforeAll
    static void drawPanel() {
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        config.setWindowedMode(64, 64);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    drawScene();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
    }

    private static void drawScene() {
        final FrameBuffer fbo = new FrameBuffer(Pixmap.Format.RGBA8888, W, H, false);
        final OrthographicCamera camera = new OrthographicCamera();
        // With a y-up orthographic view of W by H, actor coordinates map straight onto frame
        // buffer pixels.
        camera.setToOrtho(false, W, H);
        final SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera,
                new ScreenViewport(camera), new ScreenViewport(camera), new FitViewport(W, H, camera));
        renderer.setBatch(new PolygonSpriteBatch());

        // Created as their callers create them: a container panel, a caption button, an owner's stats line.
        final ParentFirstVisibilityActor panel = new ParentFirstVisibilityActor(renderer);
        button = new ContrastTextButton("OK", renderer);
        line = new ConcatOne(new gridTable(renderer), renderer, "Level");
        final Metrics metrics = new Metrics();
        // Sets 42, the value the line builds its right-aligned text from.
        metrics.prefixValue = 42;
        line.data = metrics;
        // row() ends the first row, so the line sits in the row below the button.
        panel.add(button).size(120, 40).row();
        panel.add(line).size(200, 30);
        panel.setSize(W, H);
        // validate runs the table layout now, so actor positions are final before drawing and
        // readable by the tests.
        panel.validate();

        fbo.begin();
        // Clearing to opaque black means any pixel with red above 0.5 must have been drawn by the
        // panel.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        renderer.update();
        renderer.begin();
        panel.draw(renderer.getBatch(), 1f);
        renderer.end();
        // The pixels are read before fbo.end, while the frame buffer is still bound, so they come
        // from it rather than the window.
        drawn = ScreenUtils.getFrameBufferPixmap(0, 0, W, H);
        fbo.end();
    }

    /** The frame buffer is read bottom-up, so pixmap row y is screen row y. */
    private static Color pixel(float x, float y) {
        // getPixel returns an RGBA8888 int, which this Color constructor unpacks into channels.
        return new Color(drawn.getPixel((int) x, (int) y));
    }

    /**
     * Counts pixels whose red exceeds 0.5 over the half-open rectangle from x0 to x1 and y0 to y1.
     */
    private static int brightPixels(float x0, float y0, float x1, float y1) {
        int n = 0;
        for (int x = (int) x0; x < x1; x++)
            for (int y = (int) y0; y < y1; y++)
                if (pixel(x, y).r > 0.5f) n++;
        return n;
    }

    @Test
    void tableLaysOutTheButtonAboveTheLineBothCentred() {
        assertEquals(null, failure);
        // The button is 120 wide, so it is centred at (256-120)/2 = 68. The line is 200 wide, so
        // it sits at (256-200)/2 = 28.
        assertEquals((W - 120) / 2f, button.getX());
        assertEquals((W - 200) / 2f, line.getX());
        // The rows stack 40 and 30 high, 70 in total, centred in 128. That puts the line at y 29
        // and the button at 29+30 = 59.
        assertEquals(line.getY() + 30, button.getY());
    }

    @Test
    void buttonBackgroundAndLineTextAreDrawn() {
        assertEquals(null, failure);
        // ThemedButton fills its bounds light grey when idle.
        final Color fill = pixel(button.getX() + 6, button.getY() + 6);
        assertEquals(Color.LIGHT_GRAY.r, fill.r, 0.02f);
        // The value built from the metrics is drawn right-aligned, the label left-aligned.
        final float x = line.getX(), y = line.getY();
        assertTrue(brightPixels(x + 170, y, x + 200, y + 30) > 10);
        assertTrue(brightPixels(x, y, x + 60, y + 30) > 10);
        // The band from x+80 to x+140, up to 25 pixels high, must stay black: nothing is drawn
        // between the label and the value.
        assertEquals(0, brightPixels(x + 80, y, x + 140, y + 25));
    }
}
