/*
 * Checks the client's request senders against a LocalGameServer that prints one line per frame it
 * receives. Each test gets a new server on a port the system picks and a new capture buffer, and
 * the connection is shut down and the server closed after it.
 */
package com.game.client.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.game.core.net.Sender;
import com.game.network.NetworkState;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RequestTransportTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private LocalGameServer server;

    @BeforeEach
    void startServer() throws Exception {
        server = new LocalGameServer(0, new PrintStream(printed, true));
        server.start();
        Connector.host = "127.0.0.1";
        Connector.port = server.port();
    }

    @AfterEach
    void stop() throws Exception {
        new Connector().shutdown();
        server.close();
    }

    @Test
    void loginRequestReachesTheServerAsOneFrame() throws Exception {
        new Connector().start();
        assertTrue(NetworkState.connected);

        Sender.getInstance().sendStringPair("ann", "pw");

        // Each string goes as a two-byte length followed by its bytes: 00 03 then ann, 00 02 then
        // pw.
        assertEquals("tcp cmd=1 sub=1 bytes=01 00 03 61 6e 6e 00 02 70 77", firstLine());
    }

    @Test
    void requestWhileDisconnectedIsDroppedNotQueued() throws Exception {
        assertFalse(NetworkState.connected);
        // Sent before start(), so the server must never see 5: the first line printed has to be
        // the 6 sent once connected, 6 being the final 00 00 00 06.
        CommandSender.getInstance().sendInt(5);

        new Connector().start();
        CommandSender.getInstance().sendInt(6);

        assertEquals("tcp cmd=27 sub=21 bytes=15 00 00 00 06", firstLine());
    }

    private String firstLine() throws InterruptedException {
        for (int i = 0; i < 400 && printed.size() == 0; i++) {
            Thread.sleep(50);
        }
        // Only the first line is returned; later frames of the same test are ignored.
        return printed.toString().split("\\R")[0];
    }

    @Test
    void toggleRequestCarriesTheStateGiven() throws Exception {
        new Connector().start();
        NetSession.getInstance().sendToggle(true);

        assertEquals("tcp cmd=63 sub=0 bytes=00 01", firstLine());
    }
}
