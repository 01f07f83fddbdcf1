/*
 * Drives three HUD controls of the game screen through GameRun and records what they did: the
 * auto-play toggle's setting before and after a click and the batch colour left after it is drawn
 * pressed, the request the send button sends, and whether the message dialog is still shown after
 * its yes button. The run stops waiting once a cmd=21 line is printed, the last request the
 * scenario causes, and each test then checks its share of the captured output.
 */
package com.a.c.f.e.a.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.f.a.b.Registry;
import com.a.c.f.e.a.a.a.B.MessageDialog;
import com.app.client.screen.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The game screen's HUD buttons as GameScreen makes them: the auto-play switch, the send button and the message window's yes button. */
class HudButtonsTest {
    private static boolean before, after;
    private static boolean dialogShownAfterYes;
    private static String printed;
    private static Throwable failure;
    private static com.badlogic.gdx.graphics.Color afterPressedSwitch;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final GameScreen screen = MainGame.instance.getGameScreen();
            before = Registry.BodyActor.getStore().toggle.enabled;
            GameRun.click(screen.hudLayer.get(ActivateButton.class));
            after = Registry.BodyActor.getStore().toggle.enabled;
            afterPressedSwitch = GameRun.colorAfterPressedDraw(screen.hudLayer.get(ActivateButton.class), screen.getSpriteRenderer());

            GameRun.click(screen.hudLayer.get(ActionButton.class));

            final MessageDialog dialog = screen.hudLayer.get(MessageDialog.class);
            dialog.setContent((byte) 7, "Sure?");
            dialog.setVisible(true);
            Actor yes = null;
            for (Actor child : dialog.getChildren()) {
                // The yes button is told apart from the dialog's other text buttons only by its x
                // position of 95; if none sits there, yes stays null and the click throws, which
                // the run records as the failure.
                if (child instanceof ContrastTextButton && child.getX() == 95f) yes = child;
            }
            GameRun.click(yes);
            dialogShownAfterYes = dialog.isVisible();
        }, out -> out.contains("cmd=21"));
        failure = run.failure;
        printed = run.printed;
    }

    @Test
    void autoPlaySwitchTogglesTheSetting() {
        assertNull(failure);
        assertEquals(!before, after);
        assertEquals(com.badlogic.gdx.graphics.Color.WHITE, afterPressedSwitch);
    }

    @Test
    void sendButtonSendsItsRequest() {
        assertNull(failure);
        assertTrue(printed.contains("tcp cmd=27 sub=44"), printed);
    }

    @Test
    void messageWindowsYesSendsItsCodeAndCloses() {
        assertNull(failure);
        // The 07 at the end is the byte given to setContent, sent as a four-byte big-endian value.
        assertTrue(printed.contains("tcp cmd=21 sub=1 bytes=01 00 00 00 07"), printed);
        assertEquals(false, dialogShownAfterYes);
    }
}
