/*
 * Checks the HUD menu button by clicking it twice and reading the slide menu's Y before the first
 * click and after each click, each click followed by one second of menu actions. The positions and
 * the menu height are captured once in @BeforeAll through GameRun.run, and the single test
 * compares them with the expected open and closed places.
 */
package com.a.c.f.e.a.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.game.ui.screens.main.widgets.IconButton;
import com.badlogic.gdx.Gdx;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.core.WorldConstants;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The game screen's menu button slides its menu down below it and, clicked again, back up. */
class SlideMenuTest {
    private static float closedY, openedY, closedAgainY, height, top;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final IconButton button = MainGame.instance.getGameScreen().hudLayer.get(IconButton.class);
            final SlideMenu menu = MainGame.instance.getGameScreen().hudLayer.get(SlideMenu.class);
            height = menu.getHeight();
            // top is the expected top edge of the opened menu: the scaled world height less 90 and
            // the device's top safe inset, so the opened menu's Y should be top minus its height.
            top = WorldConstants.scaledHeight - 90 - Gdx.graphics.getSafeInsetTop();
            closedY = menu.getY();
            click(button);
            // act(1f) advances the menu's actions by one second of game time before its Y is read.
            menu.act(1f);
            openedY = menu.getY();
            click(button);
            menu.act(1f);
            closedAgainY = menu.getY();
        });
        failure = run.failure;
    }

    @Test
    void theMenuButtonSlidesTheMenuBelowItAndBackAboveTheScreen() {
        assertNull(failure);
        // Before any click the menu may sit anywhere at or above scaledHeight, but after closing
        // again it must sit exactly there, within 0.01.
        assertTrue(closedY >= WorldConstants.scaledHeight);
        assertEquals(top - height, openedY, 0.01f);
        assertEquals(WorldConstants.scaledHeight, closedAgainY, 0.01f);
    }
}
