package com.a.c.f.e.a.a;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.game.client.MainGame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The HUD's secret toggle opens the slide menu and leaves it open when clicked again. */
class SecretToggleButtonTest {
    private static boolean[] open = new boolean[3];
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final LocalGameServer server = new LocalGameServer(0, new PrintStream(new ByteArrayOutputStream(), true));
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
                    clickTwice();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        new Connector().shutdown();
        server.close();
    }

    private static void clickTwice() {
        final SlideMenu menu = MainGame.instance.getGameScreen().hudLayer.get(SlideMenu.class);
        final SecretToggleButton button = MainGame.instance.getGameScreen().hudLayer.get(SecretToggleButton.class);
        open[0] = menu.isOpen();
        click(button);
        open[1] = menu.isOpen();
        click(button);
        open[2] = menu.isOpen();
    }

    private static void click(SecretToggleButton button) {
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            final InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(button.getStage());
            event.setStageX(button.getX() + 10);
            event.setStageY(button.getY() + 10);
            button.fire(event);
        }
    }

    @Test
    void clickOpensTheSlideMenu() {
        assertNull(failure);
        assertArrayEquals(new boolean[] {false, true, true}, open);
    }
}
