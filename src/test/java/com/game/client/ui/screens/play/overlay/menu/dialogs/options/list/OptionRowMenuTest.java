package com.game.client.ui.screens.play.overlay.menu.dialogs.options.list;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.game.client.MainGame;
import com.game.client.ui.screen.widget.menu.popup.ContextMenu;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A click on an option-list row opens the game screen's popup menu; its top entry sends its request for the row's option. */
class OptionRowMenuTest {
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static final List<Button> entries = new ArrayList<>();
    private static boolean menuOpen, menuOpenAfter;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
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
                    clickRowThenTopEntry();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        for (int i = 0; i < 100 && !printed.toString().contains("sub=24"); i++) {
            Thread.sleep(50);
        }
        new Connector().shutdown();
        server.close();
    }

    private static void clickRowThenTopEntry() {
        final OptionDialog dialog = new OptionDialog(MainGame.instance.getGameScreen().getSpriteRenderer());
        final OptionDialog.Row row = (OptionDialog.Row) dialog.rows.obtain();
        row.cellPool = new OptionDialog.Cell();
        row.cellPool.buttonPool = 9;
        row.add(new Actor()).size(200, 40);
        dialog.add(row);
        MainGame.instance.getGameScreen().getStage().addActor(dialog);
        dialog.pack();
        click(row);
        final ContextMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ContextMenu.class);
        menuOpen = menu.isVisible();
        for (Actor child : menu.getChildren()) {
            if (child instanceof Button) entries.add((Button) child);
        }
        click(entries.get(0));
        menuOpenAfter = menu.isVisible();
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

    @Test
    void aRowOpensTheFourEntriesAndTheTopOneSendsItsRequestForTheRowsOption() {
        assertNull(failure);
        assertTrue(menuOpen);
        assertEquals(4, entries.size());
        assertFalse(menuOpenAfter);
        assertTrue(printed.toString().contains("tcp cmd=27 sub=24 bytes=18 00 00 00 09"), printed.toString());
    }
}
