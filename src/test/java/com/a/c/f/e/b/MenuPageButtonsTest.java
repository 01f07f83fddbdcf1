/*
 * Installs a change listener on MainGame, finds the MainMenuScreen in the menu screen's stage and
 * switches to the game screen. It then clicks the page's PressedButton, ActionButton and
 * LabelledIconButton in turn, recording the flag, the screen shown and the notice's visibility in
 * static fields. The run ends once "cmd=45 sub=2" is printed.
 */
package com.a.c.f.e.b;

import static com.game.client.GameRun.first;
import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

/** The menu page's login button goes back to the menu and asks for the login again; its visit button sends the visit;
 * its notice bar, clicked, gives way to the notice. */
class MenuPageButtonsTest {
    private static boolean loginAsked;
    private static Object shown;
    private static boolean noticeHiddenBefore, noticeShown;

    @Test
    void theLoginVisitAndNoticeControlsDoTheirJobs() throws Exception {
        final GameRun run = GameRun.run(() -> {
            MainGame.instance.setChangeListener(() -> loginAsked = true);
            final MainMenuScreen page = first(MainGame.instance.getMenuScreen().getStage().getRoot(), MainMenuScreen.class);
            // The game screen is shown first, so that the login button's return to the menu screen
            // can be seen in getScreen afterwards.
            MainGame.instance.showGameScreen();
            click(first(page, PressedButton.class));
            shown = MainGame.instance.getScreen();
            click(first(page, ActionButton.class));
            final LabelledIconButton bar = first(page, LabelledIconButton.class);
            // The notice's visibility is taken before the bar's click, so the test can tell that
            // the click showed it, not the setup.
            noticeHiddenBefore = !first(page, OverlayActor.class).isVisible();
            click(bar);
            noticeShown = first(page, OverlayActor.class).isVisible() && !bar.isVisible();
        }, out -> out.contains("cmd=45 sub=2"));
        assertNull(run.failure);
        assertTrue(loginAsked);
        assertSame(MainGame.instance.getMenuScreen(), shown);
        assertTrue(run.printed.contains("tcp cmd=45 sub=2"), run.printed);
        assertTrue(noticeHiddenBefore);
        assertTrue(noticeShown);
    }

}
