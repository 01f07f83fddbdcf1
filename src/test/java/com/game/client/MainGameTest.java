/*
 * Starts MainGame in a hidden LWJGL3 window against a local game server whose output is captured
 * in printed, with a PGame SDK client whose login result is handed back to the game through its
 * change listener. create() builds the game, waits for its connection and records the first
 * screen. render() drives frames until something fails, the server prints anything, or 15 s pass,
 * then records the last screen and exits. All of this happens inside the @BeforeAll method, so the
 * tests only read the static fields it filled. A second test checks MainGame.printLines with
 * System.out swapped.
 */
package com.game.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.f.d.Scaler;
import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.utils.TimeUtils;
import com.game.client.screen.menu.MenuScreen;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import vn.pgame.sdk.PGameClient;
import vn.pgame.sdk.PGameConfig;
import vn.pgame.sdk.PGameEnvironment;

/** Starts MainGame joined as DesktopLauncher joins it, in a hidden window (use xvfb-run where there is no display). */
class MainGameTest {
    /**
     * Everything the server writes. render() treats its first byte as the signal that the login
     * request has arrived.
     */
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * Static because these are filled inside the application callbacks and read by the tests after
     * the window has closed.
     */
    private static Class<?> firstScreen;
    private static Class<?> lastScreen;
    private static String code;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 is passed in, and the real port is read back with port() and published as the
        // server.port system property before the application starts.
        final LocalGameServer server = new LocalGameServer(0, new PrintStream(printed, true));
        server.start();
        System.setProperty("server.port", String.valueOf(server.port()));
        final PGameClient client = new PGameClient(PGameConfig.builder("test").environment(PGameEnvironment.PRODUCTION).build());
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        // The Lwjgl3Application constructor runs the render loop on this thread and returns only
        // after Gdx.app.exit(), so the shutdown below runs once the window is gone.
        new Lwjgl3Application(new ApplicationAdapter() {
            private MainGame game;
            private long started;

            @Override
            public void create() {
                game = new MainGame();
                // The login completes off the render thread, so postRunnable moves the code and
                // the redirect URI back to it before they reach the game.
                game.setChangeListener(() -> client.loginAsync().whenComplete((result, ex) -> Gdx.app.postRunnable(() -> {
                    code = result.getCode();
                    game.sendMessage(result.getCode(), result.getRedirectUri());
                })));
                game.create();
                try {
                    // A failed wait is stored rather than thrown, so create() still finishes and
                    // the first render() stops at once because failure is set.
                    GameRun.awaitConnection();
                } catch (Throwable t) {
                    failure = t;
                }
                firstScreen = game.getScreen().getClass();
                started = TimeUtils.millis();
            }

            @Override
            public void render() {
                try {
                    game.render();
                } catch (Throwable t) {
                    failure = t;
                }
                // For example, if the login request is printed 3 s in, the loop stops on the next
                // frame, and lastScreen is whichever screen is showing then. With no output at
                // all, it stops after 15000 ms.
                if (failure != null || printed.size() > 0 || TimeUtils.timeSinceMillis(started) > 15000) {
                    lastScreen = game.getScreen().getClass();
                    Gdx.app.exit();
                }
            }
        }, config);
        new Connector().shutdown();
        server.close();
    }

    @AfterAll
    static void forgetHandler() {
        // Clears the JVM-wide default handler so later test classes in the same JVM start without
        // one.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    void splashEndsInTheMenuScreenAndTheLoginRequestWithTheSignInCode() {
        assertNull(failure);
        assertEquals(Scaler.class, firstScreen);
        assertEquals(MenuScreen.class, lastScreen);
        final StringBuilder hex = new StringBuilder();
        // Each UTF-8 byte of the code becomes " %02x", so a byte 0x0a adds " 0a". The expected
        // prefix is the fixed header, then those bytes, then " 00 ".
        for (byte b : code.getBytes(StandardCharsets.UTF_8)) {
            hex.append(String.format(" %02x", b));
        }
        assertTrue(printed.toString().startsWith("tcp cmd=1 sub=1 bytes=01 00 24" + hex + " 00 "), printed.toString());
    }

    @Test
    void droppedFilesArePrinted() {
        final PrintStream out = System.out;
        final ByteArrayOutputStream lines = new ByteArrayOutputStream();
        System.setOut(new PrintStream(lines, true));
        try {
            MainGame.printLines(new String[] {"/tmp/a.png", "/tmp/b.png"});
        } finally {
            // Restored in finally so later output is not lost even if printLines throws.
            System.setOut(out);
        }
        // Drops \r so the check also holds where lines end in \r\n.
        assertEquals("/tmp/a.png\n/tmp/b.png\n", lines.toString().replace("\r", ""));
    }
}
