package com.a.c.f.e.a.a.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.game.client.MainGame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The game screen's text-input dialog, typed into through the stage's key events in a hidden window. */
class TextInputDialogTest {
    private static final List<String> received = new ArrayList<>();
    private static boolean openBefore, openAfter;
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
                    typeAndSubmit();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        new Connector().shutdown();
        server.close();
    }

    private static void typeAndSubmit() {
        final TextInputDialog dialog = MainGame.instance.getGameScreen().hudLayer.get(TextInputDialog.class);
        dialog.open("", new TextField.TextFieldFilter.DigitsOnlyFilter(), "", received::add);
        openBefore = dialog.isVisible();
        final Stage stage = dialog.getStage();
        for (char c : "4x2".toCharArray()) {
            stage.keyTyped(c);
        }
        stage.keyDown(Input.Keys.ENTER);
        openAfter = dialog.isVisible();
    }

    @Test
    void aDigitsFieldRefusesLettersAndEnterHandsTheTextToTheListenerAndCloses() {
        assertNull(failure);
        assertTrue(openBefore);
        assertEquals(List.of("42"), received);
        assertFalse(openAfter);
    }
}
