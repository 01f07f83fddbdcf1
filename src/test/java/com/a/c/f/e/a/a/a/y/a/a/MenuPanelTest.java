package com.a.c.f.e.a.a.a.y.a.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.a.a.c.SpriteRenderer;
import com.a.c.PhysicsWorld;
import com.a.c.c.h.MenuItem;
import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The menu panel lists one row per menu entry; a row's buttons send their requests with the entry's id. */
class MenuPanelTest {
    private static Throwable failure;

    @Test
    void rowButtonsSendTheirEntrysId() throws Throwable {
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
                    clickRow();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        for (int i = 0; i < 400 && printed.toString().split("\\R").length < 3; i++) Thread.sleep(50);
        new Connector().shutdown();
        server.close();
        if (failure != null) throw failure;
        // pressable: reload (cmd 2), toggle: the entry's code (27/14), menu: the health request (cmd 69)
        assertEquals(List.of("tcp cmd=2 sub=0 bytes=00 00 00 00 07", "tcp cmd=27 sub=14 bytes=0e 00 00 00 07",
                "tcp cmd=69 sub=0 bytes=00 00 00 03 07"), List.of(printed.toString().split("\\R")));
    }

    private static void clickRow() {
        final OrthographicCamera camera = new OrthographicCamera();
        final ScreenViewport viewport = new ScreenViewport(camera);
        final PolygonSpriteBatch batch = new PolygonSpriteBatch();
        final SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera, viewport, viewport, new FitViewport(1280, 1024, camera));
        renderer.setBatch(batch);
        final Stage stage = new Stage(viewport, batch);
        final MenuItem entry = new MenuItem();
        entry.id = 7;
        PhysicsWorld.menuItems.add(entry);
        final MenuPanel panel = new MenuPanel(renderer);
        stage.addActor(panel);
        panel.onHidden();
        final Table table = (Table) ((ScrollPane) panel.getChildren().first()).getActor();
        assertEquals(1, table.getChildren().size);
        final Group row = (Group) table.getChildren().first();
        for (int i = 0; i < 3; i++) click(row.getChildren().get(i));
        PhysicsWorld.menuItems.clear();
    }
}
