package com.ui.button;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.PhysicsWorld;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.screen.menu.MenuScreen;
import org.junit.jupiter.api.Test;

/** The menu screen's percent panel: its button brings it up, its refresh control lists the state's percents, a percent
 * button shows its percent in the panel's label, a key released while it is open lists them again, its close control
 * hides it and brings the button back. */
class MenuTogglesTest {
    private static boolean openedPanel, hidButton, closedPanel, showedButton;
    private static int listed, listedAfterKey;
    private static String label;
    private static PhysicsWorld.Percent half, picked;

    @Test
    void thePercentPanelOpensListsPicksAndCloses() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final MenuScreen menu = MainGame.instance.getMenuScreen();
            click(menu.toggleButton);
            openedPanel = menu.menuPanel.isVisible();
            hidButton = !menu.toggleButton.isVisible();

            // The panel's children, in order: the label, the percent buttons, the refresh and
            // close controls.
            final MenuScreen.PercentPanel percents = (MenuScreen.PercentPanel) menu.menuPanel;
            // Going by listed being 1, this is the only percent when the list is refreshed.
            half = new PhysicsWorld.Percent(50);
            PhysicsWorld.percents.add(half);
            // Its children: the label, the percent buttons, the refresh and close controls.
            click(percents.getChildren().get(2));
            // The first button in the list is the one for the 50 just added.
            final MenuScreen.PercentPanel.PercentButton button = (MenuScreen.PercentPanel.PercentButton) ((Group) percents.getChildren().get(1)).getChildren().first();
            listed = ((Group) percents.getChildren().get(1)).getChildren().size;
            click(button);
            // The click must make the listed percent the source itself, not a copy.
            picked = PhysicsWorld.percentSource;
            label = percents.textLabel.storedText;

            // with the panel open, a key released lists the percents again (KeyUpListener)
            PhysicsWorld.percents.add(new PhysicsWorld.Percent(75));
            menu.getStage().keyUp(com.badlogic.gdx.Input.Keys.ENTER);
            listedAfterKey = ((Group) percents.getChildren().get(1)).getChildren().size;

            // Closing must hide the panel and bring the toggle button back.
            click(percents.getChildren().get(3));
            closedPanel = !menu.menuPanel.isVisible();
            showedButton = menu.toggleButton.isVisible();
        });
        assertNull(run.failure);
        assertTrue(openedPanel);
        assertTrue(hidButton);
        assertEquals(1, listed);
        assertEquals(2, listedAfterKey);
        assertSame(half, picked);
        assertEquals("50%", label);
        assertTrue(closedPanel);
        assertTrue(showedButton);
    }
}
