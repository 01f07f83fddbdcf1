package com.a.c.f.e.a.a.a.p.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.GameContext;
import com.a.c.c.records.Record;
import com.a.c.f.e.a.a.a.p.ItemPanel;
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
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.game.client.MainGame;
import com.game.client.ui.screen.widget.menu.popup.ContextMenu;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The item window's page lists its record's items from its pool; a row's click opens the popup menu whose first entry sends its request for the row's item. */
class RecordListTest {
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
                    clickRowThenFirstEntry();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        for (int i = 0; i < 100 && !printed.toString().contains("sub=28"); i++) {
            Thread.sleep(50);
        }
        new Connector().shutdown();
        server.close();
    }

    private static void clickRowThenFirstEntry() {
        final Record record = new Record();
        for (int data : new int[] {7, 8}) {
            final Record.Item item = new Record.Item();
            item.data = data;
            record.items.add(item);
        }
        GameContext.records.add(record);
        final ItemPanel window = MainGame.instance.getGameScreen().hudLayer.get(ItemPanel.class);
        window.setVisible(false);
        window.setVisible(true);
        window.validate();
        final RecordList page = find(window);
        page.validate();
        rows = page.getChildren().size;
        click(page.getChildren().first());
        final ContextMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ContextMenu.class);
        menuOpen = menu.isVisible();
        for (Actor child : menu.getChildren()) {
            if (child instanceof Button) entries.add((Button) child);
        }
        click(entries.get(0));
        menuOpenAfter = menu.isVisible();
    }

    private static RecordList find(Group group) {
        for (Actor child : group.getChildren()) {
            if (child instanceof RecordList) return (RecordList) child;
            if (child instanceof Group && find((Group) child) != null) return find((Group) child);
        }
        return null;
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
    void aRowOfTheRecordsItemsOpensItsTwoEntriesAndTheFirstSendsItsRequestForTheRowsItem() {
        assertNull(failure);
        assertEquals(2, rows);
        assertTrue(menuOpen);
        assertEquals(2, entries.size());
        assertFalse(menuOpenAfter);
        assertTrue(printed.toString().contains("tcp cmd=27 sub=28 bytes=1c 00 00 00 07"), printed.toString());
    }
}
