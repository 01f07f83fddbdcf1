package com.game.app.input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.EncryptedPrefs;
import com.a.c.f.e.a.a.a.u.a.KeyPadPanel;
import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.game.client.MainGame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

/** The key pad's wait for a key, finished by a key press through the game screen's input, in a hidden window. */
class GameInputHandlerTest {
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static Throwable failure;
    private static boolean waiting, waitingAfter, taken;
    private static int stored;

    @Test
    void theNextKeyIsStoredForTheAwaitedSlotAndTheSettingsAreSent() throws Exception {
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
                    awaitAndPress();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        String line = "";
        for (int i = 0; i < 40 && !line.contains("cmd=46"); i++) {
            Thread.sleep(50);
            line = printed.toString();
        }
        new Connector().shutdown();
        server.close();
        assertNull(failure);
        assertTrue(waiting);
        assertTrue(taken);
        assertFalse(waitingAfter);
        assertEquals(Input.Keys.F, stored);
        // the 4th key (slot 3) after 12 setting bytes and the 4-byte client version
        assertTrue(line.contains("cmd=46"), line);
        assertTrue(line.contains(" 00 00 00 " + String.format("%02x", Input.Keys.F) + " 00 00 00 00"), line);
    }

    private static void awaitAndPress() {
        MainGame.instance.showGameScreen();
        final KeyPadPanel pad = new KeyPadPanel(MainGame.instance.getGameScreen().getSpriteRenderer());
        pad.setSize(1280, 720);
        MainGame.instance.getGameScreen().getStage().addActor(pad);
        MainGame.instance.getGameScreen().getStage().act(0f);
        pad.validate();
        final TextButton button = buttons(pad, new com.badlogic.gdx.utils.Array<>()).get(3);
        click(button);
        waiting = EncryptedPrefs.keyFlag;
        taken = Gdx.input.getInputProcessor().keyDown(Input.Keys.F);
        waitingAfter = EncryptedPrefs.keyFlag;
        stored = EncryptedPrefs.sizes[EncryptedPrefs.keyIndex];
    }

    private static com.badlogic.gdx.utils.Array<TextButton> buttons(Actor actor, com.badlogic.gdx.utils.Array<TextButton> found) {
        if (actor instanceof TextButton) found.add((TextButton) actor);
        else if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) buttons(child, found);
        return found;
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
