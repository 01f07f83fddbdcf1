package com.app.client.ui.menu.input.field;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.client.Connector;
import com.app.client.screens.menu.widgets.buttons.ReportButton;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The menu's report button and password field, clicked in a hidden window. */
class MenuWidgetsTest {
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static boolean maskedBefore;
    private static boolean maskedAfter;
    private static Throwable failure;

    @BeforeAll
    static void run() throws Exception {
        final LocalGameServer server = new LocalGameServer(0, new PrintStream(printed, true));
        server.start();
        Connector.host = "127.0.0.1";
        Connector.port = server.port();
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        config.setWindowedMode(64, 64);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    new Connector().start();
                    click(new ReportButton(null));

                    final CheckableTextField field = new CheckableTextField("pw", null);
                    field.rebuildLayout(true);
                    maskedBefore = field.getTextField().isPasswordMode();
                    for (Actor child : field.getChildren()) {
                        if (child instanceof ToggleStateButton) {
                            click(child);
                        }
                    }
                    maskedAfter = field.getTextField().isPasswordMode();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        for (int i = 0; i < 400 && printed.size() == 0; i++) {
            Thread.sleep(50);
        }
        new Connector().shutdown();
        server.close();
    }

    private static void click(Actor actor) {
        for (EventListener listener : actor.getListeners()) {
            if (listener instanceof ClickListener) {
                ((ClickListener) listener).clicked(new InputEvent(), 0, 0);
            }
        }
    }

    @Test
    void reportButtonSendsTheReportRequest() {
        assertNull(failure);
        assertTrue(printed.toString().startsWith("tcp cmd="), printed.toString());
        assertEquals(1, printed.toString().split("\\R").length);
    }

    @Test
    void checkingTheToggleShowsThePassword() {
        assertNull(failure);
        assertTrue(maskedBefore);
        assertFalse(maskedAfter);
    }
}
