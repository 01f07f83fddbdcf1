package com.a.c.f.e.a.a.a.c;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.c.f.e.a.a.a.c.a.HelpPanel;
import com.app.client.Connector;
import com.app.server.LocalGameServer;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.MainGame;
import java.io.OutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The tabbed screen, found in the game screen's HudLayer: in a game it shows its six game tabs; the help tab comes once it is shown outside a game. */
class TabbedScreenTest {
    private static int inGame, helpInGame, afterMenu, helpAfterMenu;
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
                    final TabbedScreen screen = game.getGameScreen().hudLayer.get(TabbedScreen.class);
                    screen.setVisible(true);
                    inGame = screen.getTabCount();
                    helpInGame = count(screen, HelpPanel.class);
                    screen.setVisible(false);
                    game.showMenuScreen();
                    screen.setVisible(true);
                    afterMenu = screen.getTabCount();
                    helpAfterMenu = count(screen, HelpPanel.class);
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
        new Connector().shutdown();
        server.close();
    }

    private static int count(Group group, Class<?> type) {
        int found = 0;
        for (Actor child : group.getChildren()) {
            found += type.isInstance(child) ? 1 : 0;
            if (child instanceof Group) {
                found += count((Group) child, type);
            }
        }
        return found;
    }

    @Test
    void gameTabsShowInAGameAndTheHelpTabOutsideIt() {
        assertNull(failure);
        assertEquals(6, inGame);
        assertEquals(0, helpInGame);
        assertEquals(7, afterMenu);
        assertEquals(1, helpAfterMenu);
    }
}
