/*
 * Shows the tabbed screen from the game screen's HudLayer and counts its tabs and its HelpPanel
 * descendants, then hides it, switches MainGame to the menu screen, shows it again and counts once
 * more. The counts are taken once in @BeforeAll and compared in one test.
 */
package com.a.c.f.e.a.a.a.c;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.c.f.e.a.a.a.c.a.HelpPanel;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The tabbed screen, found in the game screen's HudLayer: in a game it shows its six game tabs; the help tab comes once it is shown outside a game. */
class TabbedScreenTest {
    private static int inGame, helpInGame, afterMenu, helpAfterMenu;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final MainGame game = MainGame.instance;
            final TabbedScreen screen = game.getGameScreen().hudLayer.get(TabbedScreen.class);
            screen.setVisible(true);
            inGame = screen.getTabCount();
            helpInGame = count(screen, HelpPanel.class);
            // Hidden before the switch and shown after, so the second counts come from a showing
            // made outside the game.
            screen.setVisible(false);
            game.showMenuScreen();
            screen.setVisible(true);
            afterMenu = screen.getTabCount();
            helpAfterMenu = count(screen, HelpPanel.class);
        });
        failure = run.failure;
    }

    /**
     * Counts every descendant of the given type at any depth; a match that is itself a Group is
     * still searched, so nested matches add up.
     */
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
