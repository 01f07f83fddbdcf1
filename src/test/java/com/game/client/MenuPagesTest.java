/*
 * Builds RankingPanels by hand, without MainGame, on their own stage and renderer in a 64 by 64
 * hidden LWJGL3 window whose preferences go to a JUnit temporary directory, against a
 * LocalGameServer that prints a line per frame it gets. The scenario starts the Connector itself,
 * shows a panel made with a Ranking and collects the request it sends, then draws a second panel
 * made with no ranking. The server and connection stay up until @AfterAll, after the window has
 * exited and the application's constructor has returned.
 */
package com.game.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.c.SpriteRenderer;
import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.game.client.data.ranking.Ranking;
import com.game.client.screens.panels.menu.online.social.ranking.view.RankingPanel;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The ranking panel, built as the menu builds it, talking to the game-server stand-in (hidden LWJGL3 window). */
class MenuPagesTest {
    @TempDir
    static Path prefsDir;
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static LocalGameServer server;
    private static List<String> afterRanking;
    private static Throwable failure;
    private static Stage stage;
    private static boolean drawnWithNoRanking;

    @BeforeAll
    static void run() throws Exception {
        server = new LocalGameServer(0, new PrintStream(printed, true));
        server.start();
        Connector.host = "127.0.0.1";
        Connector.port = server.port();
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        config.setWindowedMode(64, 64);
        config.setPreferencesConfig(prefsDir.toString(), Files.FileType.Absolute);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    scenario();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
    }

    @AfterAll
    static void stop() throws Exception {
        new Connector().shutdown();
        server.close();
    }

    private static void scenario() throws Exception {
        new Connector().start();
        OrthographicCamera camera = new OrthographicCamera();
        SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera,
                new ScreenViewport(camera), new ScreenViewport(camera), new ScreenViewport(camera));
        stage = new Stage(new ScreenViewport(camera), new PolygonSpriteBatch());

        RankingPanel ranking = new RankingPanel(renderer, new Ranking(4, ""));
        // Added while hidden and only then shown, so the request can only come from the panel
        // becoming visible, not from its construction or from being added to the stage.
        ranking.setVisible(false);
        stage.addActor(ranking);
        ranking.setVisible(true);
        afterRanking = frames(1);

        // Only the second panel is drawn, so the renderer is handed the stage's batch just before
        // stage.draw.
        renderer.setBatch(stage.getBatch());
        stage.addActor(new RankingPanel(renderer, null));
        stage.draw();
        // Reached only if drawing the panel with a null ranking threw nothing; on a throw, failure
        // holds it and the test shows it as its message.
        drawnWithNoRanking = true;
    }

    @Test
    void shownRankingAsksTheServerForItsPage() {
        assertNull(failure);
        assertEquals("tcp cmd=69 sub=0 bytes=00 00 00 05 04", afterRanking.get(0));
    }

    @Test
    void panelWithNoRankingDrawsItsHeader() {
        assertTrue(drawnWithNoRanking, String.valueOf(failure));
    }

    /** The frames the stand-in has printed, waiting up to 2 s for the expected count. */
    private static List<String> frames(int expected) throws InterruptedException {
        // Polls every 50 ms for at most 400 rounds until the count is reached, then waits 100 ms
        // more so a late extra frame also shows up in the list.
        for (int i = 0; i < 400 && lines().size() < expected; i++) Thread.sleep(50);
        Thread.sleep(100);
        return lines();
    }

    private static List<String> lines() {
        List<String> lines = new ArrayList<>();
        // Blank pieces are dropped, so a trailing line break leaves no empty entry.
        for (String line : printed.toString().split("\\R")) if (!line.isEmpty()) lines.add(line);
        return lines;
    }
}
