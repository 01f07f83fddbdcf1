package com.a.c.f.e.a.a.a.u.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.c.SpriteRenderer;
import com.a.c.EncryptedPrefs;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import org.junit.jupiter.api.Test;

/** Clicks on a key slot's button, sent as touch events to the stage, start and stop waiting for that slot's key. */
class KeyPadPanelTest {
    private static Throwable failure;
    private static final boolean[] flags = new boolean[2];
    private static final int[] indexes = new int[2];
    private static int slotIndex;

    @Test
    void clickingASlotAwaitsItsKeyAndClickingAgainStops() throws Throwable {
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        config.setWindowedMode(1280, 1024);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    clickTwice();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        if (failure != null) throw failure;
        assertTrue(flags[0]);
        assertEquals(slotIndex, indexes[0]);
        assertFalse(flags[1]);
    }

    private static void clickTwice() {
        final OrthographicCamera camera = new OrthographicCamera();
        final ScreenViewport viewport = new ScreenViewport(camera);
        final PolygonSpriteBatch batch = new PolygonSpriteBatch();
        final SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera, viewport, viewport, new FitViewport(1280, 1024, camera));
        renderer.setBatch(batch);
        final Stage stage = new Stage(viewport, batch);
        viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        final KeyPadPanel panel = new KeyPadPanel(renderer);
        panel.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stage.addActor(panel);
        stage.act(0f);
        panel.validate();
        final Array<KeyButton> buttons = new Array<>();
        collect(panel, buttons);
        final KeyButton button = buttons.get(1);
        slotIndex = ((KeyPadPanel.KeySlot) button.getParent()).index;
        EncryptedPrefs.keyFlag = false;
        for (int i = 0; i < 2; i++) {
            final Vector2 at = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
            stage.stageToScreenCoordinates(at);
            stage.touchDown((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
            stage.touchUp((int) at.x, (int) at.y, 0, Input.Buttons.LEFT);
            flags[i] = EncryptedPrefs.keyFlag;
            indexes[i] = EncryptedPrefs.keyIndex;
        }
    }

    private static void collect(final Actor actor, final Array<KeyButton> found) {
        if (actor instanceof KeyButton) found.add((KeyButton) actor);
        if (actor instanceof Group) for (final Actor child : ((Group) actor).getChildren()) collect(child, found);
    }
}
