package com.a.c.f.e.a.a.a.h.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.app.client.Connector;
import com.app.client.screen.game.hud.HudLayer;
import com.game.client.GameRun;
import com.game.client.MainGame;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The request buttons of the game screen's h/a panels, clicked in a hidden window, reach the game-server stand-in. */
class RequestPanelsTest {

    @Test
    void eachRequestButtonSendsItsRequest() throws Exception {
        final GameRun run = GameRun.run(() -> {
            new Connector().start();
            final HudLayer hud = MainGame.instance.getGameScreen().hudLayer;
            final MainScreen main = hud.get(MainScreen.class);
            click(main.reportSection.toggleBox);
            click(main.reportSection.resetButton);
            click(hud.get(ToggleScreen.class).labelTable.checkBox);
            click(hud.get(ButtonPanel.class).entry.button);
        }, text -> text.contains("cmd=27 sub=22"));
        assertNull(run.failure);
        // the lines after the login that MainGame.create() sends
        final List<String> sent = new ArrayList<>();
        for (String line : run.printed.split("\\R")) if (!line.isEmpty() && !line.startsWith("tcp cmd=1 sub=1 ")) sent.add(line);
        assertEquals(List.of("tcp cmd=66 sub=0 bytes=00 01", "tcp cmd=55 sub=1 bytes=01", "tcp cmd=50 sub=0 bytes=00 01",
                "tcp cmd=27 sub=22 bytes=16"), sent);
    }
}
