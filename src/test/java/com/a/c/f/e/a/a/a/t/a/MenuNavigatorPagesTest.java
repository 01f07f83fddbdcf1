/*
 * Drives the menu screen's pages inside one game run. It goes to the OptionsScreen and clicks its
 * back button. It goes to the ButtonScreen and clicks its first StyledButton and first TextButton,
 * then clicks the first ToggleButton of the MainScreen. Page visibility is captured in static
 * fields during the run.
 */
package com.a.c.f.e.a.a.a.t.a;

import static com.game.client.GameRun.first;
import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.f.e.a.a.a.f.ToggleButton;
import com.a.c.f.e.a.a.a.h.a.MainScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.screen.menu.MenuScreen;
import org.junit.jupiter.api.Test;

/** The menu screen's t/a pages: options' back button leads to the main page, the button page's reset and results
 * buttons send the reset and open the results page, the main page's report box sends its state. */
class MenuNavigatorPagesTest {
    private static boolean mainShown, optionsHidden, resultsShown;

    @Test
    void thePagesLeadToOneAnotherAndSendTheirRequests() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final MenuScreen menu = MainGame.instance.getMenuScreen();
            final OptionsScreen options = first(menu.getStage().getRoot(), OptionsScreen.class);
            menu.pages.goTo(OptionsScreen.class);
            click(options.backButton);
            mainShown = first(menu.getStage().getRoot(), MainScreen.class).isVisible();
            // Leaving options counts only if the options page is hidden as well as the main page
            // being shown.
            optionsHidden = !options.isVisible();

            final ButtonScreen buttons = first(menu.getStage().getRoot(), ButtonScreen.class);
            menu.pages.goTo(ButtonScreen.class);
            click(first(buttons, StyledButton.class));
            click(first(buttons, TextButton.class));
            resultsShown = first(menu.getStage().getRoot(), ResultsScreen.class).isVisible();

            // The main page is looked up again from the stage root after the results page was
            // shown.
            click(first(first(menu.getStage().getRoot(), MainScreen.class), ToggleButton.class));
        }, out -> out.contains("cmd=21 sub=8") && out.contains("cmd=66 sub=0"));
        assertNull(run.failure);
        assertTrue(mainShown);
        assertTrue(optionsHidden);
        assertTrue(resultsShown);
        assertTrue(run.printed.contains("cmd=21 sub=8"), run.printed);
        assertTrue(run.printed.contains("cmd=66 sub=0"), run.printed);
    }

}
