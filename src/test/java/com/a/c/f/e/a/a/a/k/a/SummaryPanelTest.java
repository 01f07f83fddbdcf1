package com.a.c.f.e.a.a.a.k.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.c.SpriteRenderer;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.game.client.MainGame;
import com.game.core.screens.play.hud.buttons.ItemButton;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

/** The summary panel fills its bag slots from the player's items through its pool; a slot opens the item dialog for its item. */
class SummaryPanelTest {
    private static Throwable failure;
    private static int slots;
    private static boolean menuOpen;

    @Test
    void bagSlotsShowThePlayersItemsAndOpenTheItemDialogForTheirItem() throws Throwable {
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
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
                    fillAndClick();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        for (int i = 0; i < 400 && !printed.toString().contains("cmd=36"); i++) Thread.sleep(50);
        new Connector().shutdown();
        server.close();
        assertNull(failure);
        // the equipped slot and one bag slot per item
        assertEquals(3, slots);
        assertTrue(menuOpen);
        assertTrue(printed.toString().contains("tcp cmd=36 sub=4 bytes=04 00 00 00 06"), printed.toString());
    }

    private static void fillAndClick() {
        final OrthographicCamera camera = new OrthographicCamera();
        final ScreenViewport viewport = new ScreenViewport(camera);
        final SpriteRenderer renderer = new SpriteRenderer(camera, camera, camera, viewport, viewport, new FitViewport(1280, 1024, camera));
        final SummaryPanel panel = new SummaryPanel(renderer);
        MainGame.instance.getGameScreen().getStage().addActor(panel);
        for (int id : new int[] {5, 6}) {
            final Item item = new Item();
            item.id = id;
            MainGame.state.items.add(item);
        }
        ScrollPaneFactory.hideTree(panel);
        final Array<ItemButton> found = buttons(panel);
        slots = found.size;
        final ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        for (ItemButton slot : found) {
            if (slot.getItem() != null && slot.getItem().id == 6) click(slot);
        }
        menuOpen = menu.isVisible();
        click(first(menu));
    }

    private static Array<ItemButton> buttons(Actor actor) {
        final Array<ItemButton> found = new Array<>();
        if (actor instanceof ItemButton) found.add((ItemButton) actor);
        else if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) found.addAll(buttons(child));
        }
        return found;
    }

    private static Actor first(Group menu) {
        return menu.getChildren().first();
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
