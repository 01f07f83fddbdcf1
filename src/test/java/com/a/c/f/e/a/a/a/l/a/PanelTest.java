package com.a.c.f.e.a.a.a.l.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The check-box list's own listeners: a box adds and removes its handler, clear empties the choice and swaps the groups. */
class PanelTest {
    private static Throwable failure;
    private static final List<String> seen = new ArrayList<>();

    @Test
    void boxesChooseTheirHandlerAndClearEmptiesAndHidesTheList() throws Throwable {
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    clickThrough();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        if (failure != null) throw failure;
        assertEquals(List.of("[7] true false", "[] true false", "[7] true false", "[] false true"), seen);
    }

    private static void clickThrough() {
        final OrthographicCamera camera = new OrthographicCamera();
        final ScreenViewport viewport = new ScreenViewport(camera);
        final PolygonSpriteBatch batch = new PolygonSpriteBatch();
        final SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera, viewport, viewport, new FitViewport(1280, 1024, camera));
        renderer.setBatch(batch);
        final Stage stage = new Stage(viewport, batch);
        final Panel panel = new Panel(renderer);
        stage.addActor(panel);
        panel.addEntry(7);
        panel.group.layout();
        final Actor box = ((Panel.ToggleBox) panel.group.getChildren().first()).checkBox;
        for (Actor target : new Actor[] {box, box, box, panel.clearButton}) {
            click(target);
            seen.add(panel.items + " " + panel.group.isVisible() + " " + panel.extraGroup.isVisible());
        }
    }
}
