/*
 * Builds the game screen once inside GameRun.run, sets up its HUD item button, toast timers, level
 * bar and progress overlay, then shows the screen and renders one frame. The tests only read what
 * that single run left behind. Most results are copied into static fields during start(), and
 * failure holds whatever the run threw. Every test except the toast one asserts that failure is
 * null before checking anything else.
 */
package com.app.client.screen.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.c.PhysicsWorld;
import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.ToastPanel;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.core.screens.play.hud.buttons.ItemButton;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The game screen as MainGame makes it, in a hidden window: its HUD holds the registered windows on its stage. */
class HudTest {
    private static GameScreen screen;
    private static ItemButton button;
    private static ToastPanel toast;
    private static Item shown;
    private static com.game.client.ui.hud.widget.bar.StatusLabel levelBar;
    /**
     * Captured before showGameScreen is called, so it records whether the bar was visible while
     * the game screen was not yet shown.
     */
    private static boolean barShownOffTheGameScreen;
    private static com.game.client.ui.actors.menu.panels.widgets.level.TextOverlay levelOverlay;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final MainGame game = MainGame.instance;
            screen = game.getGameScreen();
            button = screen.hudLayer.get(ItemButton.class);
            shown = new Item();
            shown.count = 3;
            shown.definition = new Item.Definition();
            shown.definition.iconName = "";
            // The button is given a known item so the test can later check, by identity, that the
            // button still holds it after the render.
            button.setItem(shown);
            toast = screen.hudLayer.get(ToastPanel.class);
            // Timer 1 is registered with a start of 0, and timer 2 with the current time and
            // 600000. After the render, only timer 2 is left, as toastDropsTheTimersThatRanOut
            // checks.
            PhysicsWorld.records.register(1, "due", 0L, 0);
            PhysicsWorld.records.register(2, "later", System.currentTimeMillis(), 600000);
            levelBar = screen.hudLayer.get(com.game.client.ui.hud.widget.bar.StatusLabel.class);
            // update(0f) runs ahead of showGameScreen, so the visibility read on the next line
            // comes from the bar's state off the game screen.
            levelBar.update(0f);
            barShownOffTheGameScreen = levelBar.isVisible();
            // The progress is set to 3 of 4 before the frame is rendered, so the overlay has
            // values to draw.
            screen.progress.current = 3;
            screen.progress.total = 4;
            screen.progress.title = "";
            levelOverlay = screen.hudLayer.get(com.game.client.ui.actors.menu.panels.widgets.level.TextOverlay.class);
            // The overlay is made visible before the render, so the frame includes it.
            levelOverlay.setVisible(true);
            // Showing the game screen and then rendering one frame is the step that the checks on
            // bar visibility, toast timers and overlay placement all read after.
            game.showGameScreen();
            game.render();
        });
        failure = run.failure;
    }

    @AfterAll
    static void forgetHandler() {
        // The default uncaught-exception handler is global to the JVM, so clearing it here stops
        // it from carrying over into later test classes.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    void gameScreenShowsTheItemButtonItKeeps() {
        assertNull(failure);
        // The parent is the stage's root group, so the button sits directly on the stage and not
        // inside another group.
        assertSame(screen.getStage().getRoot(), button.getParent());
        assertSame(shown, button.getItem());
    }

    @Test
    void levelBarShowsOnlyWhileTheGameScreenIsShown() {
        assertNull(failure);
        assertFalse(barShownOffTheGameScreen);
        assertTrue(levelBar.isVisible());
    }

    @Test
    void levelOverlayDrawsTheGameScreensProgressOnTheHud() {
        assertNull(failure);
        assertSame(screen.getStage().getRoot(), levelOverlay.getParent());
    }

    @Test
    void toastDropsTheTimersThatRanOut() {
        assertSame(screen.getStage().getRoot(), toast.getParent());
        // Only timer 2 remains: the render dropped timer 1, whose registration started at 0.
        assertEquals(1, PhysicsWorld.records.timers.size);
        assertEquals(2, PhysicsWorld.records.timers.first().id);
    }
}
