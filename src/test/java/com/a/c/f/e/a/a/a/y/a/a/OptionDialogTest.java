package com.a.c.f.e.a.a.a.y.a.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.a.c.Stage;
import com.a.c.f.a.b.j.BodyActor;
import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.app.ui.screen.AltPairPanel;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.app.data.options.OptionData;
import com.game.client.GameState;
import com.game.client.MainGame;
import com.game.client.ui.screen.widget.menu.popup.ContextMenu;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The game screen's pairing window lists the world's options; a row's click opens the popup menu whose top entry sends its request for the row's option. */
class OptionDialogTest {
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static final List<Button> entries = new ArrayList<>();
    private static int rows;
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
        GameState.world = new GameState.World();
        for (int id : new int[] {9, 11}) {
            final OptionData option = new OptionData();
            option.id = id;
            option.parent = option;
            GameState.world.options.add(option);
        }
        final AltPairPanel window = MainGame.instance.getGameScreen().hudLayer.get(AltPairPanel.class);
        BodyActor.setInstance(new BodyActor(Stage.current, 0, 0f, 0f));
        window.setVisible(true);
        OptionDialog dialog = null;
        for (Actor child : window.getChildren()) {
            if (child instanceof OptionDialog) dialog = (OptionDialog) child;
        }
        dialog.setVisible(false);
        dialog.setVisible(true);
        window.layout();
        dialog.layout();
        Table list = null;
        for (Actor child : dialog.getChildren()) {
            if (child instanceof ScrollPane) list = (Table) ((ScrollPane) child).getActor();
        }
        list.layout();
        rows = list.getChildren().size;
        click(list.getChildren().first());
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
    void aRowOfTheWorldsOptionsOpensTheFourEntriesAndTheTopOneSendsItsRequestForTheRowsOption() {
        assertNull(failure);
        assertEquals(2, rows);
        assertTrue(menuOpen);
        assertEquals(4, entries.size());
        assertFalse(menuOpenAfter);
        assertTrue(printed.toString().contains("tcp cmd=27 sub=24 bytes=18 00 00 00 09"), printed.toString());
    }
}
