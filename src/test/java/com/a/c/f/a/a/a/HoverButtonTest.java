/*
 * Starts a LocalGameServer that prints the packets it receives, connects the client Connector to
 * it, and replaces Gdx.gl, graphics and input with proxies so HoverButton can run without a
 * window. An expired Button is made the world's current one and clicked through one HoverButton,
 * then a running Button through another under a new frame id. The printed lines, minus cmd=0 ones,
 * must be exactly one packet ending in 07, the running button's code. The finally block resets
 * PhysicsWorld.world and closes the connection and server.
 */
package com.a.c.f.a.a.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.PhysicsWorld;
import com.a.c.f.a.b.a.Button;
import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.game.network.NetworkState;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.List;
import org.junit.jupiter.api.Test;

/** A click on the world's current button, while its time runs, sends the button's code; an expired one sends nothing. */
class HoverButtonTest {
    /**
     * Builds a dynamic proxy whose methods answer by name; a null answer for a primitive return
     * type becomes false, 0f, 0L or int 0, because a proxy returning null there would throw.
     */
    private static <T> T fake(Class<T> type, java.util.function.Function<String, Object> answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            final Object value = answer.apply(method.getName());
            if (value != null || !method.getReturnType().isPrimitive()) {
                return value;
            }
            final Class<?> type2 = method.getReturnType();
            return type2 == boolean.class ? (Object) false : type2 == float.class ? (Object) 0f : type2 == long.class ? (Object) 0L : (Object) 0;
        }));
    }

    @Test
    void aClickOnTheCurrentButtonSendsItsCodeOnlyWhileItsTimeRuns() throws Exception {
        // Native libraries are loaded by hand since no backend starts here.
        com.badlogic.gdx.utils.GdxNativesLoader.load();
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Port 0 lets the system pick a free port; the autoflushing print stream collects what the
        // server writes.
        final LocalGameServer server = new LocalGameServer(0, new PrintStream(printed, true));
        server.start();
        Connector.host = "127.0.0.1";
        Connector.port = server.port();
        System.setProperty("server.port", String.valueOf(server.port()));
        // An array so the getFrameId answer reads whatever value it holds at call time, 1 now and
        // 2 later.
        final long[] frame = {1};
        Gdx.gl = fake(GL20.class, name -> null);
        Gdx.graphics = fake(Graphics.class, name -> name.equals("getFrameId") ? (Object) frame[0]
                : name.equals("getWidth") || name.equals("getHeight") ? (Object) 100 : null);
        // Every query reports the button pressed with the pointer at (30, 80).
        Gdx.input = fake(Input.class, name -> name.equals("isButtonPressed") ? (Object) true
                : name.equals("getX") ? (Object) 30 : name.equals("getY") ? (Object) 80 : null);
        try {
            new Connector().start();
            assertTrue(NetworkState.connected);
            // A Stage with a proxy batch, so nothing needs real GL drawing.
            final Stage stage = new Stage(new ScreenViewport(), fake(Batch.class, name -> null));

            final Button expired = new Button(6);
            stage.addActor(expired);
            // Started 2,000 ms ago against 1,000 ms, so its time has already run out.
            expired.timer.startedAt = System.currentTimeMillis() - 2_000L;
            expired.timer.expiresAt = 1_000L;
            PhysicsWorld.world = expired;
            final HoverButton late = new HoverButton(expired);
            late.x = 30f;
            late.y = 20f;
            late.onCreate();

            final Button current = new Button(7);
            stage.addActor(current);
            current.timer.startedAt = System.currentTimeMillis();
            // 60,000 ms from now, so its time is still running during the click.
            current.timer.expiresAt = 60_000L;
            PhysicsWorld.world = current;
            final HoverButton hover = new HoverButton(current);
            hover.x = 30f;
            hover.y = 20f;
            // The graphics proxy reads frame[0] on each call, so from here getFrameId returns 2.
            frame[0] = 2;
            hover.onCreate();

            // Waits up to 100 x 50 ms = 5 s for the first line, then 200 ms more so that an
            // unexpected second packet would also be caught.
            for (int i = 0; i < 100 && printed.size() == 0; i++) {
                Thread.sleep(50);
            }
            Thread.sleep(200);
            // One line ending in 07 for button 7; the expired button 6 must have sent nothing.
            assertEquals(List.of("tcp cmd=21 sub=1 bytes=01 00 00 00 07"),
                    printed.toString().lines().filter(l -> !l.startsWith("tcp cmd=0 ")).toList());
        } finally {
            // Global state is reset even on failure, so later tests do not see this button as the
            // world.
            PhysicsWorld.world = null;
            new Connector().shutdown();
            server.close();
        }
    }
}
