package com.game.core.ui.screens.hud.windows.tabs.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.cache.ItemRegistry;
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
import com.badlogic.gdx.utils.Array;
import com.game.client.MainGame;
import com.game.core.ui.screens.hud.windows.tabs.catalog.entries.ItemEntryView;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import java.io.OutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The HUD's item catalog, found in the game screen's HudLayer: one tab per catalog item, a click on a tab shows its page. */
class ItemCatalogPanelTest {
    private static int tabs, selectedAfterShow, selectedAfterClick, tabsAfterReshow;
    private static boolean firstShown, secondShown, firstShownAfterClick, secondShownAfterClick;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final LocalGameServer server = new LocalGameServer(0, new PrintStream(OutputStream.nullOutputStream(), true));
        server.start();
        System.setProperty("server.port", String.valueOf(server.port()));
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    final MainGame game = new MainGame();
                    game.create();
                    ItemRegistry.clear();
                    ItemRegistry.register(new ItemRegistry(1, "Sword", "", "", "sharp", null, true));
                    ItemRegistry.register(new ItemRegistry(2, "Hidden", "", "", "", null, false));
                    ItemRegistry.register(new ItemRegistry(3, "Shield", "", "", "round", null, true));
                    final ItemCatalogPanel catalog = game.getGameScreen().hudLayer.get(ItemCatalogPanel.class);
                    catalog.setVisible(true);
                    tabs = catalog.getTabCount();
                    selectedAfterShow = catalog.getSelectedTab();
                    final Array<ItemEntryView> pages = find(catalog, ItemEntryView.class);
                    firstShown = pages.get(0).isVisible();
                    secondShown = pages.get(1).isVisible();
                    catalog.validate();
                    click(find(catalog, ContrastTextButton.class).get(1));
                    selectedAfterClick = catalog.getSelectedTab();
                    firstShownAfterClick = pages.get(0).isVisible();
                    secondShownAfterClick = pages.get(1).isVisible();
                    catalog.setVisible(false);
                    catalog.setVisible(true);
                    tabsAfterReshow = catalog.getTabCount();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        new Connector().shutdown();
        server.close();
    }

    private static <T extends Actor> Array<T> find(Group group, Class<T> type) {
        final Array<T> found = new Array<>();
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Group) {
                found.addAll(find((Group) child, type));
            }
        }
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

    @Test
    void showingTheCatalogAddsATabPerVisibleItemAndShowsTheFirst() {
        assertNull(failure);
        assertEquals(2, tabs);
        assertEquals(0, selectedAfterShow);
        assertTrue(firstShown);
        assertFalse(secondShown);
        assertEquals(2, tabsAfterReshow);
    }

    @Test
    void clickingATabShowsItsPageAndHidesTheOther() {
        assertNull(failure);
        assertEquals(1, selectedAfterClick);
        assertFalse(firstShownAfterClick);
        assertTrue(secondShownAfterClick);
    }
}
