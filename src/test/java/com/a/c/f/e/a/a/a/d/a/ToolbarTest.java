/*
 * Waits for the network to connect, then clicks the toolbar's tool button twice: once with no
 * active button and once with the HUD's ItemButton set as active. The test checks that exactly one
 * cmd=52 line was printed, the action of the active button.
 */
package com.a.c.f.e.a.a.a.d.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.core.screens.play.hud.buttons.ItemButton;
import com.game.network.NetworkState;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

/** The toolbar's tool button applies the HUD's tool to the active item button (the HUD's item button), which sends its action; without one it does nothing. */
class ToolbarTest {
    @Test
    void theToolButtonRunsTheActiveButtonsActionOnlyWhileOneIsActive() throws Exception {
        final GameRun run = GameRun.run(() -> {
            // Polls up to 400 times at 50 ms, about 20 seconds; if no connection comes, the
            // scenario carries on.
            for (int i = 0; i < 400 && !NetworkState.connected; i++) Thread.sleep(50);
            final Toolbar toolbar = MainGame.instance.getGameScreen().hudLayer.get(Toolbar.class);
            toolbar.setVisible(true);
            // Made with no active button, this click must send nothing.
            click(toolbar.host.button);
            toolbar.activeButton = MainGame.instance.getGameScreen().hudLayer.get(ItemButton.class);
            click(toolbar.host.button);
        }, text -> text.contains("cmd=52"));
        assertNull(run.failure);
        // Keeps every printed line holding cmd=52; the expected one-element list proves that only
        // the second click sent an action.
        final List<String> actions = Arrays.stream(run.printed.split("\\R")).filter(l -> l.contains("cmd=52")).collect(Collectors.toList());
        assertEquals(List.of("tcp cmd=52 sub=0 bytes=00 00 00 00 04"), actions);
    }
}
