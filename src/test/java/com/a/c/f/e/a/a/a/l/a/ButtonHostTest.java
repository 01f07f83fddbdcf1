package com.a.c.f.e.a.a.a.l.a;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

/** The HUD's l/a button host: its toggle button reports the host's code (cmd 27 sub 5). */
class ButtonHostTest {
    @Test
    void theToggleReportsTheHostsCode() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final ButtonHost host = MainGame.instance.getGameScreen().hudLayer.get(ButtonHost.class);
            host.setVisible(true);
            for (Actor child : host.getChildren()) {
                if (child instanceof StyledButton) GameRun.click(child);
            }
        }, out -> out.contains("cmd=27 sub=5"));
        assertNull(run.failure);
        assertTrue(run.printed.contains("tcp cmd=27 sub=5 bytes=05 00 00 00 03"), run.printed);
    }
}
