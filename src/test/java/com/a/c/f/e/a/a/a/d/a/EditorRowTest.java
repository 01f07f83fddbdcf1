package com.a.c.f.e.a.a.a.d.a;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.a.a.a.TextInputDialog;
import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.game.client.MainGame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

/** An editor row asks for an amount in the text-input dialog and sends it, kept between 1 and limit / unit size. */
class EditorRowTest {
    private static Throwable failure;
    private static boolean openWithoutEntry, openWithEntry;

    @Test
    void aRowSendsTheTypedAmountCappedByTheLimitAndOneForAnEmptyEntry() throws Throwable {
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
                    edit();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        for (int i = 0; i < 400 && !printed.toString().contains("00 00 00 01"); i++) Thread.sleep(50);
        new Connector().shutdown();
        server.close();
        assertNull(failure);
        assertFalse(openWithoutEntry);
        assertTrue(openWithEntry);
        final String out = printed.toString();
        assertTrue(out.contains("tcp cmd=27 sub=76 bytes=4c 00 00 00 07 00 00 00 0a"), out);
        assertTrue(out.contains("tcp cmd=27 sub=76 bytes=4c 00 00 00 07 00 00 00 01"), out);
    }

    private static void edit() {
        final OrthographicCamera camera = new OrthographicCamera();
        final ScreenViewport viewport = new ScreenViewport(camera);
        final SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera, viewport, viewport, new FitViewport(1280, 1024, camera));
        final EditorPanel panel = new EditorPanel(renderer);
        final EditorPanel.EditorRow row = panel.new EditorRow(renderer);
        row.setSize(200, 50);
        final Stage stage = MainGame.instance.getGameScreen().getStage();
        stage.addActor(row);
        final TextInputDialog dialog = MainGame.instance.getGameScreen().hudLayer.get(TextInputDialog.class);
        click(row);
        openWithoutEntry = dialog.isVisible();
        panel.screen = new EditorPanel.Entry(7, 3);
        MainGame.state.stats.limit = 30;
        click(row);
        openWithEntry = dialog.isVisible();
        type(stage, "25");
        click(row);
        type(stage, "");
    }

    private static void type(Stage stage, String text) {
        for (char c : text.toCharArray()) stage.keyTyped(c);
        stage.keyDown(Input.Keys.ENTER);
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
