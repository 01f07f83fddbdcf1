/*
 * One run, started in @BeforeAll, serves both tests. It records the page's selected item id,
 * clicks PlainLabelButton and reads "selection" from the "settings" preferences, clicks
 * EncryptedButton and reads it again, then clicks the notice bar and the notice in turn, noting
 * which of the two is visible. Each test checks run.failure before its own part.
 */
package com.a.c.f.e.b;

import static com.game.client.GameRun.first;
import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The menu page's choose button saves the selected class and the reset button of its MenuButtons forgets it;
 * a click on the opened notice gives way to the notice bar again. */
class MenuPageChoiceTest {
    private static GameRun run;
    private static String chosen, afterReset, expected;
    private static boolean noticeOpened, barBack;

    @BeforeAll
    static void start() throws Exception {
        run = GameRun.run(() -> {
            final MainMenuScreen page = first(MainGame.instance.getMenuScreen().getStage().getRoot(), MainMenuScreen.class);
            // The expected value is the selected id as text, because the preference is read back
            // as a String.
            expected = String.valueOf(page.selectedItem.id);
            click(first(page, PlainLabelButton.class));
            chosen = Gdx.app.getPreferences("settings").getString("selection", null);
            click(first(page, EncryptedButton.class));
            afterReset = Gdx.app.getPreferences("settings").getString("selection", null);
            final OverlayActor notice = first(page, OverlayActor.class);
            final LabelledIconButton bar = first(page, LabelledIconButton.class);
            click(bar);
            // The bar and the notice swap visibility: after the bar's click the notice shows and
            // the bar is hidden, and the later click on the notice must reverse both.
            noticeOpened = notice.isVisible() && !bar.isVisible();
            click(notice);
            barBack = bar.isVisible() && !notice.isVisible();
        });
    }

    @Test
    void chooseSavesTheSelectedClassAndResetForgetsIt() {
        assertNull(run.failure);
        assertEquals(expected, chosen);
        assertEquals("", afterReset);
    }

    @Test
    void aClickOnTheNoticeShowsTheBarAgain() {
        assertNull(run.failure);
        assertTrue(noticeOpened);
        assertTrue(barBack);
    }

}
