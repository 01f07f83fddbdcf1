/*
 * Runs one scenario in a game run and checks two things. Clicking the options slider leaves 50 in
 * TickRunner.value. The test also records which of the menu's four pages is visible after each of
 * three clicks. The back button is clicked once with PhysicsWorld.useAltScreen off and once with
 * it on. Then the navigator goes to the ButtonScreen and its TextButton is clicked.
 */
package com.a.c.f.e.a.a.a.t.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.c.PhysicsWorld;
import com.a.c.f.e.a.a.a.h.a.MainScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.client.GameRun;
import com.game.client.MainGame;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The menu's options page's back button and the button page's results button show their page and hide the others. */
class ScreenNavigatorTest {
    private static final List<String> shown = new ArrayList<>();
    private static float forwarded;
    private static Throwable failure;

    @BeforeAll
    static void run() throws Exception {
        // Only the failure is taken from the run; the results are in the static fields the
        // scenario fills.
        failure = GameRun.run(ScreenNavigatorTest::scenario).failure;
    }

    private static void scenario() {
        final Group menu = MainGame.instance.getMenuScreen().getStage().getRoot();
        // The order of this list fixes the casts below: index 2 is the options page and index 3 is
        // the button page.
        final List<Actor> pages = List.of(GameRun.first(menu, MainScreen.class), GameRun.first(menu, ResultsScreen.class),
                GameRun.first(menu, OptionsScreen.class), GameRun.first(menu, ButtonScreen.class));
        final OptionsScreen options = (OptionsScreen) pages.get(2);
        final ButtonScreen buttons = (ButtonScreen) pages.get(3);

        options.layout();
        GameRun.click(options.slider);
        forwarded = com.app.ui.fonts.TickRunner.value;

        click(options.backButton);
        shown.add(visible(pages));
        PhysicsWorld.useAltScreen = true;
        click(options.backButton);
        shown.add(visible(pages));
        // Cleared before the third click, so the results page that follows comes from the button
        // page's results button and not from the flag.
        PhysicsWorld.useAltScreen = false;
        options.navigator.goTo(ButtonScreen.class);
        Actor results = null;
        for (Actor child : buttons.getChildren()) {
            // The loop keeps overwriting, so the last direct TextButton child of the button page
            // is the one clicked.
            if (child instanceof TextButton) results = child;
        }
        click(results);
        shown.add(visible(pages));
    }

    private static String visible(List<Actor> pages) {
        final StringBuilder names = new StringBuilder();
        for (Actor page : pages) {
            // Names are joined in list order with no separator, so one name means only that page
            // was visible; MainScreen and ResultsScreen both shown would give
            // MainScreenResultsScreen.
            if (page.isVisible()) names.append(page.getClass().getSimpleName());
        }
        return names.toString();
    }

    private static void click(Actor button) {
        for (EventListener listener : button.getListeners()) {
            // Calls clicked directly on each ClickListener with a blank event at (0,0), skipping
            // the stage's touch dispatch and hit test.
            if (listener instanceof ClickListener) ((ClickListener) listener).clicked(new InputEvent(), 0, 0);
        }
    }

    @Test
    void theSliderForwardsTheValueItIsSetTo() {
        assertNull(failure);
        assertEquals(50f, forwarded);
    }

    @Test
    void backLeadsToTheMainPageOrWhileTheAltFlagIsSetToTheResultsPageAndTheButtonPageToTheResults() {
        assertNull(failure);
        // MainScreen after back with the flag off, ResultsScreen after back with it on, then
        // ResultsScreen from the button page.
        assertEquals(List.of("MainScreen", "ResultsScreen", "ResultsScreen"), shown);
    }
}
