package com.game.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.a.c.SpriteRenderer;
import com.a.c.EncryptedPrefs;
import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.game.client.gui.panel.social.views.main.chat.ui.ChatInput;
import com.game.client.gui.panel.social.views.main.chat.view.ChatPanel;
import com.game.client.ui.screen.menu.panel.settings.PanelControls;
import com.game.client.ui.screen.menu.panel.settings.platform.PlatformSwitchActor;
import com.game.client.ui.screen.menu.panel.settings.platform.option.DesktopOptions;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The settings and chat panels, built as the menu builds them, talking to the game-server stand-in (hidden LWJGL3 window). */
class MenuPanelsTest {
    @TempDir
    static Path prefsDir;
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static LocalGameServer server;
    private static boolean keptFullscreen;
    private static List<String> afterSettings, afterEmptyChat, afterChat;
    private static Throwable failure;
    private static Stage stage;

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
        EncryptedPrefs.load();
        EncryptedPrefs.verbose = true;
        OrthographicCamera camera = new OrthographicCamera();
        SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera,
                new ScreenViewport(camera), new ScreenViewport(camera), new ScreenViewport(camera));

        stage = new Stage(new ScreenViewport(camera), new PolygonSpriteBatch());
        PlatformSwitchActor settings = new PlatformSwitchActor(renderer);
        stage.addActor(settings);
        settings.setSize(1280, 720);
        settings.validate();
        click(GameRun.first(settings, DesktopOptions.class));
        click(GameRun.first(settings, PanelControls.class));
        EncryptedPrefs.verbose = true;
        EncryptedPrefs.load();
        keptFullscreen = EncryptedPrefs.verbose;
        afterSettings = frames(1);

        ChatInput input = GameRun.first(new ChatPanel(renderer), ChatInput.class);
        input.setText("  ");
        input.submit();
        afterEmptyChat = frames(1);
        input.setText("hi");
        input.submit();
        afterChat = frames(2);
    }

    @Test
    void changedSettingIsKeptAndSentAsCommand46() {
        assertNull(failure);
        assertFalse(keptFullscreen);
        assertEquals(1, afterSettings.size());
        assertEquals("tcp cmd=46", afterSettings.get(0).substring(0, 10));
    }

    @Test
    void chatMessageGoesOutAndAnEmptyOneDoesNot() {
        assertNull(failure);
        assertEquals(afterSettings, afterEmptyChat);
        assertEquals("tcp cmd=37 sub=0 bytes=00 00 02 68 69", afterChat.get(1));
    }


    private static void click(Actor actor) {
        Vector2 at = actor.localToStageCoordinates(new Vector2(1, 1));
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(stage);
            event.setStageX(at.x);
            event.setStageY(at.y);
            actor.fire(event);
        }
    }

    /** The frames the stand-in has printed, waiting up to 2 s for the expected count. */
    private static List<String> frames(int expected) throws InterruptedException {
        for (int i = 0; i < 400 && lines().size() < expected; i++) Thread.sleep(50);
        Thread.sleep(100);
        return lines();
    }

    private static List<String> lines() {
        List<String> lines = new ArrayList<>();
        for (String line : printed.toString().split("\\R")) if (!line.isEmpty()) lines.add(line);
        return lines;
    }
}
