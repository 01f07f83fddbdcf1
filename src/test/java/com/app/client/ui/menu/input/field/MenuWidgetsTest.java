/*
 * Drives the menu screen in one GameRun. It clicks the report button, then clicks the toggle
 * inside the check-box text field, recording the field's password mode before and after the
 * toggle. The two tests read those static results along with the run's request lines and failure.
 */
package com.app.client.ui.menu.input.field;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.client.screens.menu.widgets.buttons.ReportButton;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.client.GameRun;
import com.game.client.MainGame;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The menu's report button and the options page's check-box field, whose toggle shows the masked text. */
class MenuWidgetsTest {
    private static List<String> lines;
    private static boolean maskedBefore;
    private static boolean maskedAfter;
    private static Throwable failure;

    @BeforeAll
    static void run() throws Exception {
        final GameRun run = GameRun.run(() -> {
            // Both widgets are looked up under the menu stage's root group.
            final Group menu = MainGame.instance.getMenuScreen().getStage().getRoot();
            click(GameRun.first(menu, ReportButton.class));

            final CheckableTextField field = GameRun.first(menu, CheckableTextField.class);
            // Called before the first read of the password mode, which the test expects to be on.
            field.rebuildLayout(true);
            maskedBefore = field.getTextField().isPasswordMode();
            // Every ToggleStateButton among the field's direct children is clicked. The test
            // expects password mode to be off afterwards.
            for (Actor child : field.getChildren()) {
                if (child instanceof ToggleStateButton) {
                    click(child);
                }
            }
            maskedAfter = field.getTextField().isPasswordMode();
        }, out -> out.replaceAll("tcp cmd=1 sub=1 .*", "").contains("tcp cmd="));
        failure = run.failure;
        lines = run.requests();
    }

    /**
     * Calls clicked directly on each ClickListener with a fresh InputEvent at (0, 0). Touch down
     * and up are never simulated, so no hit test or pointer state is involved.
     */
    private static void click(Actor actor) {
        for (EventListener listener : actor.getListeners()) {
            if (listener instanceof ClickListener) {
                ((ClickListener) listener).clicked(new InputEvent(), 0, 0);
            }
        }
    }

    @Test
    void reportButtonSendsTheReportRequest() {
        assertNull(failure);
        // Exactly one request line is expected. The list is passed as the message, so a failure
        // shows what was sent.
        assertEquals(1, lines.size(), lines.toString());
        assertTrue(lines.get(0).startsWith("tcp cmd="), lines.toString());
    }

    @Test
    void checkingTheToggleShowsThePassword() {
        assertNull(failure);
        assertTrue(maskedBefore);
        assertFalse(maskedAfter);
    }
}
