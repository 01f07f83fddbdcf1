package com.game.client;

import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.Predicate;

/** Runs a scenario in the game, in a hidden window, against the local game server stand-in. */
public final class GameRun {
    public interface Scenario {
        void run() throws Exception;
    }

    /** What the stand-in printed, and what the scenario threw (null if nothing). */
    public final String printed;
    public final Throwable failure;

    private GameRun(String printed, Throwable failure) {
        this.printed = printed;
        this.failure = failure;
    }

    /** Whether a run in this JVM has made the program's connection already (NetClient connects once, when it is made). */
    private static boolean connectedBefore;

    public static GameRun run(Scenario scenario) throws Exception {
        return run(scenario, null);
    }

    /**
     * Runs the scenario after MainGame.create() and, in the first run, once the program's connection
     * is up (as a user clicks), then waits up to 20 s until the printed text meets {@code until}.
     */
    public static GameRun run(Scenario scenario, Predicate<String> until) throws Exception {
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        final Throwable[] failure = new Throwable[1];
        final LocalGameServer server = new LocalGameServer(0, new PrintStream(printed, true));
        server.start();
        Connector.host = "127.0.0.1";
        Connector.port = server.port();
        System.setProperty("server.port", String.valueOf(server.port()));
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    new MainGame().create();
                    awaitConnection();
                    scenario.run();
                } catch (Throwable t) {
                    failure[0] = t;
                }
                Gdx.app.exit();
            }
        }, config);
        for (int i = 0; until != null && i < 400 && !until.test(printed.toString()); i++) {
            Thread.sleep(50);
        }
        new Connector().shutdown();
        server.close();
        return new GameRun(printed.toString(), failure[0]);
    }

    /** NetClient connects on a thread of its own, and requests sent before it is up are dropped. */
    static void awaitConnection() throws InterruptedException {
        if (connectedBefore) return;
        for (int i = 0; i < 400 && !new Connector().isConnected(); i++) Thread.sleep(50);
        if (!new Connector().isConnected()) throw new IllegalStateException("the program's connection did not come up in 20 s");
        connectedBefore = true;
    }

    /** The lines the stand-in printed, but for the login that MainGame.create() sends. */
    public java.util.List<String> requests() {
        final java.util.List<String> lines = new java.util.ArrayList<>();
        for (String line : printed.split("\\R")) if (!line.isEmpty() && !line.startsWith("tcp cmd=1 sub=1 ")) lines.add(line);
        return lines;
    }

    /** The first actor of the type in the group's tree, depth first (null if none). */
    public static <T> T first(Group group, Class<T> type) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof Group) {
                final T found = first((Group) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Draws the button while it is held down, and gives the colour the renderer is left with. */
    public static com.badlogic.gdx.graphics.Color colorAfterPressedDraw(com.badlogic.gdx.scenes.scene2d.ui.Button button, com.a.a.c.SpriteRenderer renderer) {
        button.getClickListener().touchDown(null, 0f, 0f, 0, 0);
        renderer.begin();
        button.draw(renderer.getBatch(), 1f);
        final com.badlogic.gdx.graphics.Color color = renderer.getBatch().getColor().cpy();
        renderer.end();
        button.getClickListener().cancel();
        return color;
    }

    /** Fires a touch down and up at the actor's centre. */
    public static void click(Actor target) {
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
