package com.a.c.f.e.a.a.a.h.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.app.client.screen.game.hud.HudLayer;
import com.game.client.GameRun;
import com.game.client.MainGame;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The report section's reset button on the game screen's h/a page, clicked in a hidden window, reaches the game-server
 * stand-in (its toggle box, and the toggle and button panels, are clicked by MenuNavigatorPagesTest and HudRequestPanelsTest). */
class RequestPanelsTest {

    @Test
    void theResetButtonSendsTheReport() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final HudLayer hud = MainGame.instance.getGameScreen().hudLayer;
            click(hud.get(MainScreen.class).reportSection.resetButton);
        }, text -> text.contains("cmd=55 sub=1"));
        assertNull(run.failure);
        // The click is expected to produce exactly this one request, whose body is the single byte
        // 01.
        assertEquals(List.of("tcp cmd=55 sub=1 bytes=01"), run.requests());
    }
}
