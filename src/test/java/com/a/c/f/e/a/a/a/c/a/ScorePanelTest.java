package com.a.c.f.e.a.a.a.c.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.c.SpriteRenderer;
import com.a.c.PhysicsWorld;
import com.a.c.c.j.Item;
import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.game.client.MainGame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

/** The score tab lists one row per score entry; a row's record button asks the server for that entry's record. */
class ScorePanelTest {
    private static Throwable failure;
    private static int rows;

    @Test
    void eachScoreGetsARowWhoseRecordButtonRequestsItsRecord() throws Throwable {
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        final LocalGameServer server = new LocalGameServer(0, new PrintStream(printed, true));
        server.start();
        System.setProperty("server.port", String.valueOf(server.port()));
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    new MainGame().create();
                    clickRecord();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        for (int i = 0; i < 400 && !printed.toString().contains("sub=36"); i++) Thread.sleep(50);
        new Connector().shutdown();
        server.close();
        assertNull(failure);
        assertEquals(2, rows);
        assertTrue(printed.toString().contains("tcp cmd=27 sub=36 bytes=24 00 00 00 07"), printed.toString());
    }

    private static void clickRecord() {
        final OrthographicCamera camera = new OrthographicCamera();
        final ScreenViewport viewport = new ScreenViewport(camera);
        final SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera, viewport, viewport, new FitViewport(1280, 1024, camera));
        final ScorePanel panel = new ScorePanel(renderer);
        MainGame.instance.getGameScreen().getStage().addActor(panel);
        final Item first = new Item();
        first.id = 7;
        final Item second = new Item();
        second.id = 9;
        PhysicsWorld.scores = new Array<>(new Item[] {first, second});
        panel.onHidden();
        final Array<TextButton> buttons = new Array<>();
        find(panel, buttons);
        rows = buttons.size;
        click(buttons.first());
    }

    private static void find(Actor actor, Array<TextButton> found) {
        if (actor instanceof TextButton) found.add((TextButton) actor);
        else if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) find(child, found);
    }

    private static void click(Actor target) {
        final Vector2 at = target.localToStageCoordinates(new Vector2(target.getWidth() / 2, target.getHeight() / 2));
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            final InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(target.getStage());
            event.setStageX(at.x);
            event.setStageY(at.y);
            target.fire(event);
        }
    }
}
