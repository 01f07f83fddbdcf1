package com.a.c.f.e.a.a.a.h.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;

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
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The request buttons of the h/a panels, clicked in a hidden window, reach the game-server stand-in. */
class RequestPanelsTest {
    private static Throwable failure;

    @Test
    void eachRequestButtonSendsItsRequest() throws Throwable {
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        final LocalGameServer server = new LocalGameServer(0, new PrintStream(printed, true));
        server.start();
        Connector.host = "127.0.0.1";
        Connector.port = server.port();
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    new Connector().start();
                    clickAll();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        for (int i = 0; i < 400 && printed.toString().split("\\R").length < 4; i++) Thread.sleep(50);
        new Connector().shutdown();
        server.close();
        if (failure != null) throw failure;
        assertEquals(List.of("tcp cmd=66 sub=0 bytes=00 01", "tcp cmd=55 sub=1 bytes=01", "tcp cmd=50 sub=0 bytes=00 01",
                "tcp cmd=27 sub=22 bytes=16"), List.of(printed.toString().split("\\R")));
    }

    private static void clickAll() {
        final OrthographicCamera camera = new OrthographicCamera();
        final ScreenViewport viewport = new ScreenViewport(camera);
        final PolygonSpriteBatch batch = new PolygonSpriteBatch();
        final SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera, viewport, viewport, new FitViewport(1280, 1024, camera));
        renderer.setBatch(batch);
        final Stage stage = new Stage(viewport, batch);
        final MainScreen main = new MainScreen(renderer);
        final ToggleScreen toggle = new ToggleScreen(renderer);
        final ButtonPanel panel = new ButtonPanel(renderer);
        stage.addActor(main);
        stage.addActor(toggle);
        stage.addActor(panel);
        click(main.reportSection.toggleBox);
        click(main.reportSection.resetButton);
        click(toggle.labelTable.checkBox);
        click(panel.entry.button);
    }
}
