/*
 * Starts a LocalGameServer that prints the frames it receives, points Connector at it and opens a
 * hidden Lwjgl3 application. The application's create() builds a Table with one keyed Controller
 * entry and clicks it. The test then polls the printed output, shuts the connector and the server
 * down, and checks the single frame and that the list is hidden.
 */
package com.a.c.f.e.a.a.a.x;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.a.c.SpriteRenderer;
import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import org.junit.jupiter.api.Test;

/** A keyed entry of the list, clicked in a hidden window, reports its key against the target's table id to the stand-in and hides the list. */
class TableTest {
    private static Throwable failure;
    private static Table list;

    @Test
    void clickedEntryReportsItsKeyAgainstTheTargetsTableAndHidesTheList() throws Throwable {
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output goes into a byte buffer through an auto-flushing stream, so the polling loop
        // below can read it.
        final LocalGameServer server = new LocalGameServer(0, new PrintStream(printed, true));
        server.start();
        Connector.host = "127.0.0.1";
        // The server is built with port 0, and the port to connect to is read back from it.
        Connector.port = server.port();
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        // The Lwjgl3Application constructor runs the app loop and returns only after exit, so
        // create() has finished by the next statement.
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                // Any throwable is caught so Gdx.app.exit() is still reached and the failure
                // surfaces in the assertion.
                try {
                    new Connector().start();
                    final OrthographicCamera camera = new OrthographicCamera();
                    final ScreenViewport viewport = new ScreenViewport(camera);
                    final SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera, viewport, viewport, viewport);
                    final Stage stage = new Stage(viewport, new PolygonSpriteBatch());
                    list = new Table(renderer, "");
                    // The test expects the entry's key to be reported against the id of this
                    // target table.
                    list.target = new Table.Target(new Table(renderer, "T7"));
                    final Table.Controller entry = list.new Controller("k");
                    list.add(entry).size(100f, 40f);
                    list.pack();
                    stage.addActor(list);
                    click(entry);
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        // Polls up to 400 times at 50 ms, about 20 seconds, and stops as soon as anything is
        // printed.
        for (int i = 0; i < 400 && printed.toString().isEmpty(); i++) Thread.sleep(50);
        new Connector().shutdown();
        server.close();
        assertNull(failure);
        // The split must give exactly one line, so a second frame fails the test.
        assertEquals(List.of("tcp cmd=26 sub=4 bytes=04 00 02 54 37 00 01 6b"), List.of(printed.toString().split("\\R")));
        assertFalse(list.isVisible());
    }
}
