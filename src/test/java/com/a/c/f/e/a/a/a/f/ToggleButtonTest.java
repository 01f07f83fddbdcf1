/*
 * Opens a hidden 64 by 64 LWJGL3 window and runs clickThroughStage from create. clickThroughStage
 * puts a ToggleButton on a Stage whose batch records every region drawn, with its position, size
 * and the batch colour's red. Between draws it fires synthetic touch events straight at the
 * button. Each draw turns the recorded regions into one string in frames. Gdx.app.exit stops the
 * application loop, so the constructor returns and the assertions run on those strings and on the
 * change count.
 */
package com.a.c.f.e.a.a.a.f;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import org.junit.jupiter.api.Test;

/** The toggle button clicked through a stage: pressed it is drawn grey, checked it draws its check mark inside the box. */
class ToggleButtonTest {
    /** Regions drawn by the last frame: x, y, width, height, red of the batch colour. */
    private static final Array<float[]> regions = new Array<>();
    /**
     * Holds one string per draw call in call order, four in all: idle, held, released, and after a
     * second click.
     */
    private static final Array<String> frames = new Array<>();
    /**
     * Counts ChangeEvents from the button; each completed down-and-up pair adds one, so two clicks
     * give 2.
     */
    private static int changes;
    /**
     * Catching in create keeps Gdx.app.exit reachable, so the window closes, and any error
     * surfaces through the assertion on this field.
     */
    private static Throwable failure;

    @Test
    void clickTogglesTheCheckMarkAndPressDrawsGrey() {
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        config.setWindowedMode(64, 64);
        // The LWJGL3 application constructor runs the main loop and returns only after exit, so
        // everything below it sees the finished results.
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    clickThroughStage();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);

        assertNull(failure);
        // A press-release pair checks the box and a second pair unchecks it, giving two change
        // notifications.
        assertEquals(2, changes);
        // idle: the box alone, white; held: the box grey; released: checked, box and check mark; clicked again: the box alone
        assertEquals("[10,20,40,40 1.0]", frames.get(0));
        assertEquals("[10,20,40,40 0.5]", frames.get(1));
        // The check mark sits 8 pixels inside the box on each side: 10+8=18, 20+8=28, and
        // 40-16=24. The box is 40 square at the button's origin, matching the 40 height set by
        // setBounds rather than the 200 width.
        assertEquals("[10,20,40,40 1.0][18,28,24,24 1.0]", frames.get(2));
        assertEquals("[10,20,40,40 1.0]", frames.get(3));
    }

    private static void clickThroughStage() {
        ClickListener.visualPressedDuration = 0; // the pressed look ends with the release
        final OrthographicCamera camera = new OrthographicCamera();
        // Overriding this draw overload captures every region the button draws through the batch,
        // including its tint, before drawing it normally.
        final PolygonSpriteBatch batch = new PolygonSpriteBatch() {
            @Override
            public void draw(final TextureRegion region, final float x, final float y, final float width, final float height) {
                // Only the red channel is kept; it is 1.0 for white and about 0.5 for the grey
                // pressed tint.
                regions.add(new float[] {x, y, width, height, getColor().r});
                super.draw(region, x, y, width, height);
            }
        };
        final SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera,
                new ScreenViewport(camera), new ScreenViewport(camera), new ScreenViewport(camera));
        // The button draws through renderer.getBatch(), so this recording batch must be installed
        // before any draw.
        renderer.setBatch(batch);
        final Stage stage = new Stage(new ScreenViewport(camera), batch);
        final ToggleButton toggle = new ToggleButton("Sound", renderer);
        toggle.setBounds(10, 20, 200, 40);
        stage.addActor(toggle);
        toggle.addListener(new ChangeListener() {
            @Override
            public void changed(final ChangeEvent event, final com.badlogic.gdx.scenes.scene2d.Actor actor) {
                changes++;
            }
        });

        draw(renderer, toggle);
        touch(stage, toggle, InputEvent.Type.touchDown);
        draw(renderer, toggle);
        touch(stage, toggle, InputEvent.Type.touchUp);
        draw(renderer, toggle);
        touch(stage, toggle, InputEvent.Type.touchDown);
        touch(stage, toggle, InputEvent.Type.touchUp);
        draw(renderer, toggle);
    }

    /**
     * Stage point (30, 40) lies inside the bounds, which span x 10 to 210 and y 20 to 60. fire
     * delivers the event to the button without a stage hit test. Pointer 0 and button 0 match what
     * a ClickListener accepts by default.
     */
    private static void touch(final Stage stage, final ToggleButton toggle, final InputEvent.Type type) {
        final InputEvent event = new InputEvent();
        event.setStage(stage);
        event.setType(type);
        event.setStageX(30);
        event.setStageY(40);
        event.setPointer(0);
        event.setButton(0);
        toggle.fire(event);
    }

    /**
     * Rounding red times two to an integer and halving snaps it to the nearest 0.5; for example
     * 0.502 gives 1/2 = 0.5. Coordinates are truncated to ints.
     */
    private static void draw(final SpriteRenderer renderer, final ToggleButton toggle) {
        regions.clear();
        renderer.begin();
        toggle.draw(renderer.getBatch(), 1f);
        renderer.end();
        final StringBuilder frame = new StringBuilder();
        for (final float[] r : regions) {
            frame.append('[').append((int) r[0]).append(',').append((int) r[1]).append(',').append((int) r[2]).append(',')
                    .append((int) r[3]).append(' ').append(Math.round(r[4] * 2) / 2f).append(']');
        }
        frames.add(frame.toString());
    }
}
