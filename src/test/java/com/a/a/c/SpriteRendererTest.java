/*
 * Opens a hidden 64x64 LWJGL3 window once and, inside its create callback, renders a white square,
 * empty text and a nine-patch from a file that does not exist into an off-screen frame buffer,
 * then loads that missing texture directly. Results and any thrown error go into static fields,
 * because the callback runs before the tests do. Each test first asserts that no error was
 * recorded, then checks pixels or the placeholder region. Gdx.app.exit ends the application loop
 * so that setup can return.
 */
package com.a.a.c;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs under a real GL context: a hidden LWJGL3 window (use xvfb-run where there is no display). */
class SpriteRendererTest {
    /**
     * Pixels read back from the frame buffer after drawing; their rows come out flipped relative
     * to screen y, which the pixel checks account for.
     */
    private static Pixmap drawn;
    private static TextureRegion missing;
    /**
     * First error raised inside create, including failed asserts there; null when the whole setup
     * succeeded.
     */
    private static Throwable failure;

    @BeforeAll
    static void openContext() {
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        // Invisible window with no audio, sized 64x64 to match the frame buffer.
        config.setInitialVisible(false);
        config.disableAudio(true);
        config.setWindowedMode(64, 64);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                // Catching Throwable keeps an assertion error from escaping the GL callback; it
                // surfaces later when a test checks failure.
                try {
                    render64();
                    // A path with no file behind it; the placeholder test expects a 1-pixel-wide
                    // region and the same object an empty path returns.
                    missing = TextureLoader.load("images/no-such-file.png");
                    assertNotNull(NinePatchCache.get("images/no-such-file.png", 4).getNinePatch());
                    assertNotNull(FontRegistry.bodyFont);
                    assertNotNull(FontRegistry.labelFont);
                } catch (Throwable t) {
                    failure = t;
                }
                // Runs even after a failure, so the application loop always stops.
                Gdx.app.exit();
            }
        }, config);
    }

    /** Draws a 10x10 white square centred on (32, 32) and text into a 64x64 frame buffer. */
    private static void render64() {
        final FrameBuffer fbo = new FrameBuffer(Pixmap.Format.RGBA8888, 64, 64, false);
        final OrthographicCamera camera = new OrthographicCamera();
        // A y-up camera covering exactly the 64x64 buffer, so world units equal pixels.
        camera.setToOrtho(false, 64, 64);
        // The one camera fills every camera argument and backs all three viewports.
        final SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera,
                new ScreenViewport(camera), new ScreenViewport(camera), new FitViewport(64, 64, camera));
        renderer.setBatch(new PolygonSpriteBatch());
        // A 1x1 white pixmap becomes the square's texture once it is stretched to 10x10.
        final Pixmap white = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        white.setColor(Color.WHITE);
        white.fill();
        fbo.begin();
        // Cleared to black inside the bound frame buffer, so any pixel the square misses reads
        // black.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        renderer.update();
        renderer.begin();
        // With CENTER the 10x10 square spans 27 to 37 on both axes around (32, 32), so (28, 28)
        // and (36, 36) fall inside and (40, 40) outside.
        renderer.draw(new Texture(white), 32, 32, 10, 10, Anchor.CENTER);
        // Empty text and a patch from a missing file must draw without throwing.
        renderer.drawText(FontRegistry.bodyFont, "", 0, 0, Anchor.BOTTOM_LEFT, 24f, Color.WHITE);
        renderer.drawPatch(NinePatchCache.get("images/no-such-file.png", 4), 0, 0, 8, 8, Anchor.BOTTOM_LEFT);
        renderer.end();
        // Read while the frame buffer is still bound, before fbo.end.
        drawn = ScreenUtils.getFrameBufferPixmap(0, 0, 64, 64);
        fbo.end();
    }

    @Test
    void drawsAroundTheAnchorPoint() {
        assertEquals(null, failure);
        // The pixmap is read bottom-up: row 63 - y holds screen row y.
        assertEquals(Color.WHITE, new Color(drawn.getPixel(28, 63 - 28)));
        assertEquals(Color.WHITE, new Color(drawn.getPixel(36, 63 - 36)));
        // Three pixels beyond the square's far edge at 37.
        assertEquals(Color.BLACK, new Color(drawn.getPixel(40, 63 - 40)));
    }

    @Test
    void missingTextureGivesBlankPlaceholder() {
        assertEquals(null, failure);
        assertEquals(1, missing.getRegionWidth());
        // Compared by reference: a missing file and an empty path both give back the identical
        // placeholder region.
        assertTrue(missing == TextureLoader.load(""));
    }
}
