/*
 * Drives the menu screen in one GameRun session and keeps the counts and the printed output for
 * both tests. Entries are counted in the existing options actor with the general flag off, then in
 * a newly built one after the flag is set to true. The project panel is then shown and hidden, and
 * the run waits briefly so the request it triggers can be printed.
 */
package com.app.ui.screen.main.view.panel.menu.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.client.Config;
import com.app.client.ui.screens.menu.entries.panels.options.DecryptingActor;
import com.app.client.ui.screens.menu.entries.panels.options.actions.DefaultEntryAction;
import com.app.client.ui.screens.menu.entries.panels.options.actions.GeneralEntryAction;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.screen.menu.MenuScreen;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The menu screen's options and project pages: the options page lists its general entry only while Config.general.enabled; the project page, closed, refreshes the session. */
class MenuScreenPagesTest {
    /**
     * Numbers of DefaultEntryAction and GeneralEntryAction actors found in the options trees.
     */
    private static int defaultEntries, generalEntriesOff, generalEntriesOn;
    private static String printed;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final MenuScreen menu = MainGame.instance.getMenuScreen();
            final DecryptingActor options = GameRun.first(menu.getStage().getRoot(), DecryptingActor.class);
            defaultEntries = count(options, DefaultEntryAction.class);
            generalEntriesOff = count(options, GeneralEntryAction.class);
            Config.general.enabled = true;
            // A new DecryptingActor is built after the flag changes, so the count covers entries
            // created while the flag is true; the flag stays true for the rest of the run.
            generalEntriesOn = count(new DecryptingActor(menu.getSpriteRenderer()), GeneralEntryAction.class);

            final ProjectMenuPanel project = GameRun.first(menu.getStage().getRoot(), ProjectMenuPanel.class);
            project.setVisible(true);
            project.setVisible(false);
            // Half a second for the refresh to reach the printed output before the run's check.
            Thread.sleep(500);
        }, out -> out.contains("sub=65"));
        failure = run.failure;
        printed = run.printed;
    }


    /**
     * Counts depth-first; a matching Group is counted, and its children are counted too.
     */
    private static int count(Group group, Class<?> type) {
        int found = 0;
        for (Actor child : group.getChildren()) {
            found += type.isInstance(child) ? 1 : 0;
            if (child instanceof Group) found += count((Group) child, type);
        }
        return found;
    }

    @Test
    void optionsPageListsTheGeneralEntryOnlyWhileItIsEnabled() {
        assertNull(failure);
        assertEquals(1, defaultEntries);
        assertEquals(0, generalEntriesOff);
        assertEquals(1, generalEntriesOn);
    }

    @Test
    void projectPageClosedAfterBeingShownRefreshesTheSessionAndItsHiddenStartDoesNot() {
        assertNull(failure);
        assertTrue(printed.contains("tcp cmd=27 sub=65 bytes=41"), printed);
        // The first and last positions agree only when sub=65 appears once, so only one refresh
        // was printed across the show and the hide.
        assertEquals(printed.indexOf("sub=65"), printed.lastIndexOf("sub=65"));
    }
}
