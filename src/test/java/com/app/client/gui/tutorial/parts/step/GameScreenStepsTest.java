/*
 * Shows the game screen with Globals.status at mode 3 and index 0, opens the options window and
 * lets game.render drive the ItemManager's running step rather than calling it directly. Between
 * renders it reads the step's private anchor and the manager's private current field through
 * reflection, clicking the options page's tab and then showing the dialog window. References are
 * stored and compared after the run, except the region check, which runs inside it.
 */
package com.app.client.gui.tutorial.parts.step;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.c.f.e.a.b.ItemManager;
import com.app.client.Globals;
import com.app.client.gui.tutorial.parts.view.window.dialog.DialogWindow;
import com.app.client.gui.tutorial.parts.view.window.options.OptionsWindow;
import com.app.client.gui.tutorial.parts.view.window.options.page.OptionsPage;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import java.lang.reflect.Field;
import org.junit.jupiter.api.Test;

/** The game screen as MainGame shows it registers the windows its guided steps look up: the options step points at the options window on the HUD, and follows it. */
class GameScreenStepsTest {

    /**
     * Reads ItemManager's private current field; the test expects null there once the dialog
     * shows.
     */
    private static Object running(ItemManager steps) throws Exception {
        final Field current = ItemManager.class.getDeclaredField("current");
        current.setAccessible(true);
        return current.get(steps);
    }

    /** The control the step's pointer (its AnchoredLayer) is drawn over. */
    private static Object anchorOf(TutorialStep step) throws Exception {
        final Field anchor = com.game.client.ui.layer.overlay.anchored.AnchoredLayer.class.getDeclaredField("anchor");
        anchor.setAccessible(true);
        return anchor.get(step);
    }

    @Test
    void theOptionsStepRunsEachFrameAndStopsWhenADialogShows() throws Exception {
        // Six slots, filled in order: the anchor before the tab click, the tab itself, the anchor
        // after it, the page's first option, the step's region, and the running step once the
        // dialog shows.
        final Object[] seen = new Object[6];
        final GameRun run = GameRun.run(() -> {
            final MainGame game = MainGame.instance;
            Globals.status.mode = 3;
            Globals.status.index = 0;
            game.showGameScreen();
            final OptionsWindow options = game.getGameScreen().hudLayer.get(OptionsWindow.class);
            final OptionsPage page = options.getPage(OptionsPage.class);
            final DialogWindow dialog = game.getGameScreen().hudLayer.get(DialogWindow.class);
            options.setVisible(true); // the user opens the options window
            game.render();
            final ItemManager steps = game.getGameScreen().itemManager;
            final TutorialStep step = (TutorialStep) running(steps);
            seen[0] = anchorOf(step);
            seen[1] = options.getTab(OptionsPage.class);
            // A null event is passed, which works only as long as the tab's click listeners do not
            // use the event.
            for (EventListener listener : options.getTab(OptionsPage.class).getListeners())
                if (listener instanceof ClickListener) ((ClickListener) listener).clicked(null, 0, 0);
            game.render();
            seen[2] = anchorOf(step);
            seen[3] = page.firstOption;
            seen[4] = step.region;
            dialog.setVisible(true);
            game.render();
            seen[5] = running(steps);
            assertSame(options, seen[4]);
        });
        assertNull(run.failure);
        assertSame(seen[1], seen[0]);
        assertSame(seen[3], seen[2]);
        assertNull(seen[5]);
    }
}
