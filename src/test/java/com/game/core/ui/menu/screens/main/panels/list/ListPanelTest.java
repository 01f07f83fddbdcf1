/*
 * Opens the menu screen inside GameRun once for the whole class. It finds the ListPanel among the
 * stage's top-level actors, shows it, and stores any ButtonList among its direct children in
 * static fields, so the test only reads the results and the run's failure.
 */
package com.game.core.ui.menu.screens.main.panels.list;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.core.ui.menu.screens.main.panels.list.widgets.ButtonList;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The menu's list panel, found on the menu screen's stage: shown, its entry holds the button list. */
class ListPanelTest {
    private static ListPanel panel;
    private static Actor list;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            MainGame.instance.showMenuScreen();
            for (Actor actor : MainGame.instance.getMenuScreen().getStage().getActors()) {
                // If several actors match, the last one wins. With none, panel stays null and
                // setVisible throws, which the failure check then catches.
                if (actor instanceof ListPanel) panel = (ListPanel) actor;
            }
            panel.setVisible(true);
            // Only direct children are searched, so a ButtonList nested deeper leaves list null.
            for (Actor child : panel.getChildren()) {
                if (child instanceof ButtonList) list = child;
            }
        });
        failure = run.failure;
    }

    @Test
    void shownInTheMenuItHoldsItsButtonList() {
        assertNull(failure);
        assertNotNull(list);
    }
}
