/*
 * Runs one GameRun that toggles a setting in the menu's settings panel and sends two chat inputs
 * from the HUD's chat panel. It waits until the server has printed both the chat request and a
 * cmd=46 line. The tests then check the captured requests and whether the stored setting survived
 * a reload.
 */
package com.game.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.c.EncryptedPrefs;
import com.game.client.gui.panel.social.views.main.chat.ui.ChatInput;
import com.game.client.gui.panel.social.views.main.chat.view.ChatPanel;
import com.game.client.ui.screen.menu.panel.settings.PanelControls;
import com.game.client.ui.screen.menu.panel.settings.platform.PlatformSwitchActor;
import com.game.client.ui.screen.menu.panel.settings.platform.option.DesktopOptions;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The menu screen's settings panel and the HUD's chat panel, talking to the game-server stand-in. */
class MenuPanelsTest {
    private static boolean keptFullscreen;
    private static List<String> lines;
    private static Throwable failure;

    @BeforeAll
    static void run() throws Exception {
        final GameRun run = GameRun.run(() -> {
            // The panel is made visible and validated so its children are laid out before they are
            // looked up and clicked.
            final PlatformSwitchActor settings = GameRun.first(MainGame.instance.getMenuScreen().getStage().getRoot(), PlatformSwitchActor.class);
            settings.setVisible(true);
            settings.validate();
            final DesktopOptions fullscreen = GameRun.first(settings, DesktopOptions.class);
            // verbose is forced true before the clicks and again before load(). The test expects
            // false afterwards, so load() must overwrite it from what the clicks stored.
            EncryptedPrefs.verbose = true;
            fullscreen.setChecked(true);
            GameRun.click(fullscreen);
            GameRun.click(GameRun.first(settings, PanelControls.class));
            EncryptedPrefs.verbose = true;
            EncryptedPrefs.load();
            keptFullscreen = EncryptedPrefs.verbose;

            final ChatPanel chat = MainGame.instance.getGameScreen().hudLayer.get(ChatPanel.class);
            chat.setVisible(true);
            final ChatInput input = GameRun.first(chat, ChatInput.class);
            // The blank input is submitted first. Because the test expects exactly two requests,
            // submitting it must send nothing.
            input.setText("  ");
            input.submit();
            input.setText("hi");
            input.submit();
        }, out -> out.contains("cmd=37 sub=0 bytes=00 00 02 68 69") && out.contains("cmd=46"));
        failure = run.failure;
        lines = run.requests();
    }

    @Test
    void changedSettingIsKeptAndSentAsCommand46() {
        assertNull(failure);
        assertFalse(keptFullscreen);
        // requests() has already dropped the login lines, so the settings request is expected
        // first.
        assertEquals("tcp cmd=46", lines.get(0).substring(0, 10), lines.toString());
    }

    @Test
    void chatMessageGoesOutAndAnEmptyOneDoesNot() {
        assertNull(failure);
        // Only two lines may remain: the settings command and the one non-blank chat message.
        assertEquals(2, lines.size(), lines.toString());
        assertEquals("tcp cmd=37 sub=0 bytes=00 00 02 68 69", lines.get(1));
    }
}
