package com.a.c.f.e.a.a.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.a.a.a.B.MessageDialog;
import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The stats screen and the message dialog send their request on a click, against the game-server stand-in. */
class StatsScreenTest {
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static LocalGameServer server;
    private static List<String> afterStats, afterMessage;
    private static int entries;
    private static boolean statsOpen, messageOpen;
    private static Throwable failure;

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
        Stage stage = new Stage(new ScreenViewport(camera), new PolygonSpriteBatch());

        StatsScreen stats = new StatsScreen(renderer);
        stage.addActor(stats);
        stats.setItems((byte) 2, 7, "", "", new String[] {"a", "b"});
        stats.setVisible(true);
        Array<Button> rows = buttons(stats, new Array<>());
        entries = rows.size;
        click(rows.get(1));
        statsOpen = stats.isVisible();
        afterStats = frames(1);

        MessageDialog message = new MessageDialog(renderer);
        stage.addActor(message);
        message.setContent((byte) 3, "");
        message.setVisible(true);
        click(buttons(message, new Array<>()).first());
        messageOpen = message.isVisible();
        afterMessage = frames(2);
    }

    @Test
    void aStatsEntryClosesTheScreenAndSendsItsKindIndexAndSlot() {
        assertNull(failure);
        assertEquals(2, entries);
        assertFalse(statsOpen);
        assertEquals("tcp cmd=27 sub=35 bytes=23 02 00 00 00 07 01", afterStats.get(0));
    }

    @Test
    void theMessageDialogsConfirmSendsItsCodeAndCloses() {
        assertNull(failure);
        assertFalse(messageOpen);
        assertEquals(2, afterMessage.size());
        assertEquals("tcp cmd=21 sub=", afterMessage.get(1).substring(0, 15));
    }

    private static Array<Button> buttons(Group group, Array<Button> found) {
        for (Actor child : group.getChildren()) {
            if (child instanceof Button) found.add((Button) child);
            else if (child instanceof Group) buttons((Group) child, found);
        }
        return found;
    }

    private static void click(Actor actor) {
        Vector2 at = actor.localToStageCoordinates(new Vector2(1, 1));
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(actor.getStage());
            event.setStageX(at.x);
            event.setStageY(at.y);
            actor.fire(event);
        }
    }

    /** The frames the stand-in has printed, waiting up to 2 s for the expected count. */
    private static List<String> frames(int expected) throws InterruptedException {
        for (int i = 0; i < 400 && lines().size() < expected; i++) Thread.sleep(50);
        Thread.sleep(100);
        List<String> lines = lines();
        return lines;
    }

    private static List<String> lines() {
        List<String> lines = new ArrayList<>();
        for (String line : printed.toString().split("\\R")) if (!line.isEmpty()) lines.add(line);
        return lines;
    }
}
