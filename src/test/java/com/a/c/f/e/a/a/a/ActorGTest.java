/*
 * Starts a LocalGameServer on a free port, points the Connector at it and opens a headless libGDX
 * application before each test, then clicks one pooled ActorG entry twice, first with no page and
 * then with a page whose host is 7. The server prints what it receives into an in-memory buffer,
 * and the test expects exactly one line in it, so the click without a page must send nothing.
 * Teardown exits the application, shuts down a Connector and closes the server.
 */
package com.a.c.f.e.a.a.a;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A pooled entry of ActorG reports its page's host on a click, against the game-server stand-in. */
class ActorGTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private LocalGameServer server;
    private HeadlessApplication app;

    @BeforeEach
    void startServer() throws Exception {
        // Port 0 lets the server choose a free port, read back through server.port(); the
        // PrintStream flushes on each println, so lines reach the buffer as soon as they are
        // printed.
        server = new LocalGameServer(0, new PrintStream(printed, true));
        server.start();
        Connector.host = "127.0.0.1";
        Connector.port = server.port();
        new Connector().start();
        // The headless application fills libGDX's Gdx globals without opening a window.
        app = new HeadlessApplication(new ApplicationAdapter() {});
    }

    @AfterEach
    void stop() throws Exception {
        app.exit();
        new Connector().shutdown();
        server.close();
    }

    @Test
    void anEntryWithAPageSendsItsHost() throws Exception {
        final ActorG owner = new ActorG(null);
        final ActorG.ParentFirstVisibilityActor entry = (ActorG.ParentFirstVisibilityActor) owner.entries.obtain();
        click(entry);
        entry.page = new ActorG.Page();
        entry.page.host = 7;
        click(entry);

        // Polls up to 100 times at 50 ms, about five seconds, until the server has printed
        // anything, then waits another 100 ms so that a second line would also be in the buffer
        // before the equality check.
        for (int i = 0; i < 100 && printed.size() == 0; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        assertEquals("tcp cmd=36 sub=4 bytes=04 00 00 00 07", printed.toString().trim());
    }

    /**
     * Calls clicked on every ClickListener of the actor directly with a blank event at (0, 0), so
     * no stage, touch events or hit detection are involved.
     */
    private static void click(Actor entry) {
        for (EventListener listener : entry.getListeners()) {
            if (listener instanceof ClickListener) ((ClickListener) listener).clicked(new InputEvent(), 0, 0);
        }
    }
}
