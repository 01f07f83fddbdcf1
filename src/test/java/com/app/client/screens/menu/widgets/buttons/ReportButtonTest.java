package com.app.client.screens.menu.widgets.buttons;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The menu screen as MainGame makes it: its top-left report button sends the report request. */
class ReportButtonTest {
    private static String printed;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            MainGame.instance.showMenuScreen();
            for (Actor actor : MainGame.instance.getMenuScreen().getStage().getActors()) {
                if (actor instanceof ReportButton) GameRun.click(actor);
            }
        }, out -> out.contains("cmd=55"));
        failure = run.failure;
        printed = run.printed;
    }

    @Test
    void reportButtonSendsTheReport() {
        assertNull(failure);
        assertTrue(printed.contains("tcp cmd=55 sub=1"), printed);
    }
}
