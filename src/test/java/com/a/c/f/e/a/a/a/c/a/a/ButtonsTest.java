package com.a.c.f.e.a.a.a.c.a.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.a.a.IconButton;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.FloatArray;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.game.engine.gui.widgets.common.ThemedButton;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A ThemedButton (HUD icon) and a ContrastTextButton (menu caption button) on a stage: drawn through the renderer, pressed and clicked. */
class ButtonsTest {
    /**
     * The window size; the camera, the FitViewport and the touch coordinates below all use it.
     */
    private static final int W = 256, H = 128;
    /** Tints of the background region draws, and the number of glyph quads, per frame: idle, held down, released. */
    private static final FloatArray iconTints = new FloatArray(), labelTints = new FloatArray();
    private static final int[] glyphDraws = new int[3];
    private static final int[] clicks = new int[2];
    private static Throwable failure;

    /** The batch the renderer and stage share; it notes the tint each region is drawn with and counts glyph quads. */
    private static final class TintRecorder extends PolygonSpriteBatch {
        FloatArray tints;
        int glyphs;

        @Override
        public void draw(TextureRegion region, float x, float y, float width, float height) {
            // Only the red channel is kept: white, LIGHT_GRAY and GRAY are greys, so one channel
            // tells them apart.
            tints.add(getColor().r);
            super.draw(region, x, y, width, height);
        }

        @Override
        public void draw(Texture texture, float[] vertices, int offset, int count) {
            // A font draws its glyphs through this vertex-array call, so each call counts as a
            // glyph quad.
            glyphs++;
            super.draw(texture, vertices, offset, count);
        }
    }

    @BeforeAll
    static void run() {
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        // A hidden window with no audio lets the test run without showing a window or opening a
        // sound device.
        config.setInitialVisible(false);
        config.disableAudio(true);
        config.setWindowedMode(W, H);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                // The failure is kept for the test to assert, and the exit below still runs when
                // pressAndClick throws.
                try {
                    pressAndClick();
                } catch (Throwable t) {
                    failure = t;
                }
                // Ends the application loop, so the Lwjgl3Application constructor returns and the
                // tests can run.
                Gdx.app.exit();
            }
        }, config);
    }

    private static void pressAndClick() throws InterruptedException {
        final OrthographicCamera camera = new OrthographicCamera();
        camera.setToOrtho(false, W, H);
        final SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera,
                new ScreenViewport(camera), new ScreenViewport(camera), new FitViewport(W, H, camera));
        final TintRecorder batch = new TintRecorder();
        // The renderer and the stage share the recorder, so it sees both the stage's region draws
        // and the renderer's font draws.
        renderer.setBatch(batch);
        final ScreenViewport viewport = new ScreenViewport();
        // Centring the camera puts the origin at the bottom left, so actor bounds match window
        // pixels.
        viewport.update(W, H, true);
        final Stage stage = new Stage(viewport, batch);

        // Made as the HUD and the menu make them: an icon button with just the renderer, a caption button with its owner.
        final ThemedButton icon = new IconButton(renderer);
        icon.setBounds(10, 10, 67, 63);
        final ContrastTextButton label = new LabelButton(null, "Play", renderer);
        label.setBounds(120, 10, 120, 60);
        stage.addActor(icon);
        stage.addActor(label);
        icon.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                clicks[0]++;
            }
        });
        label.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                clicks[1]++;
            }
        });

        draw(stage, batch, 0);
        // Stage input takes window coordinates, y down.
        stage.touchDown(40, H - 40, 0, Input.Buttons.LEFT);
        // With H = 128, the window point (40, 88) is stage y 128 - 88 = 40, inside the icon's 10
        // to 73; (180, 88) lands inside the label likewise. Pointer 1 keeps both presses held at
        // once.
        stage.touchDown(180, H - 40, 1, Input.Buttons.LEFT);
        draw(stage, batch, 1);
        stage.touchUp(40, H - 40, 0, Input.Buttons.LEFT);
        stage.touchUp(180, H - 40, 1, Input.Buttons.LEFT);
        // A click keeps the pressed look for ClickListener.visualPressedDuration (0.1 s).
        Thread.sleep(150);
        draw(stage, batch, 2);
    }

    /** One frame; the icon's region comes first, then the label's three face parts. */
    private static void draw(Stage stage, TintRecorder batch, int frame) {
        final FloatArray all = new FloatArray();
        batch.tints = all;
        batch.glyphs = 0;
        stage.draw();
        // Index 0 is the icon's region, since the icon was added to the stage first; index 1 is
        // the label's first face part.
        iconTints.add(all.get(0));
        labelTints.add(all.get(1));
        glyphDraws[frame] = batch.glyphs;
    }

    @Test
    void bothButtonsDrawTheirFaceGreyWhileHeldAndRunTheirListenerOnRelease() {
        assertNull(failure);
        // Idle, held down, released: the icon is tinted light grey and the caption button grey only while held.
        assertEquals(1f, iconTints.get(0));
        assertEquals(Color.LIGHT_GRAY.r, iconTints.get(1), 0.01f);
        assertEquals(1f, iconTints.get(2));
        assertEquals(1f, labelTints.get(0));
        assertEquals(Color.GRAY.r, labelTints.get(1), 0.01f);
        assertEquals(1f, labelTints.get(2));
        assertEquals(1, clicks[0]);
        assertEquals(1, clicks[1]);
        // The caption is drawn through the renderer's font in every frame.
        assertTrue(glyphDraws[0] > 0 && glyphDraws[1] > 0 && glyphDraws[2] > 0);
    }
}
