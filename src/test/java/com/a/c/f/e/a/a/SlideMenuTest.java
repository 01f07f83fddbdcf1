package com.a.c.f.e.a.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.client.Connector;
import com.app.game.ui.screens.main.widgets.IconButton;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.game.client.MainGame;
import com.game.core.WorldConstants;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The game screen's menu button slides its menu down below it and, clicked again, back up. */
class SlideMenuTest {
    private static float closedY, openedY, closedAgainY, height, top;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final LocalGameServer server = new LocalGameServer(0, new PrintStream(new ByteArrayOutputStream(), true));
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
                    final IconButton button = MainGame.instance.getGameScreen().hudLayer.get(IconButton.class);
                    final SlideMenu menu = MainGame.instance.getGameScreen().hudLayer.get(SlideMenu.class);
                    height = menu.getHeight();
                    top = WorldConstants.scaledHeight - 90 - Gdx.graphics.getSafeInsetTop();
                    closedY = menu.getY();
                    click(button);
                    menu.act(1f);
                    openedY = menu.getY();
                    click(button);
                    menu.act(1f);
                    closedAgainY = menu.getY();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        new Connector().shutdown();
        server.close();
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
    void theMenuButtonSlidesTheMenuBelowItAndBackAboveTheScreen() {
        assertNull(failure);
        assertTrue(closedY >= WorldConstants.scaledHeight);
        assertEquals(top - height, openedY, 0.01f);
        assertEquals(WorldConstants.scaledHeight, closedAgainY, 0.01f);
    }
}
