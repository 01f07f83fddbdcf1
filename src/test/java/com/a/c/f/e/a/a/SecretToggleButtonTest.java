/*
 * Clicks the HUD's SecretToggleButton twice during a GameRun by firing touchDown and touchUp
 * events on it directly, and records SlideMenu's open state before and after each click. The
 * expected record is closed, open, open: a second click leaves the menu open.
 */
package com.a.c.f.e.a.a;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The HUD's secret toggle opens the slide menu and leaves it open when clicked again. */
class SecretToggleButtonTest {
    /**
     * Index 0 is before any click, 1 after the first, 2 after the second.
     */
    private static boolean[] open = new boolean[3];
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> clickTwice());
        failure = run.failure;
    }

    private static void clickTwice() {
        final SlideMenu menu = MainGame.instance.getGameScreen().hudLayer.get(SlideMenu.class);
        final SecretToggleButton button = MainGame.instance.getGameScreen().hudLayer.get(SecretToggleButton.class);
        open[0] = menu.isOpen();
        click(button);
        open[1] = menu.isOpen();
        click(button);
        open[2] = menu.isOpen();
    }

    private static void click(SecretToggleButton button) {
        // touchDown then touchUp, each a new event, at the button's position plus 10 on each axis.
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            final InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(button.getStage());
            event.setStageX(button.getX() + 10);
            event.setStageY(button.getY() + 10);
            // Fired on the button itself, so no stage hit test chooses the target.
            button.fire(event);
        }
    }

    @Test
    void clickOpensTheSlideMenu() {
        assertNull(failure);
        assertArrayEquals(new boolean[] {false, true, true}, open);
    }
}
