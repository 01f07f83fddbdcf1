/*
 * Checks two HUD parts of the game screen, run through GameRun: the label panel's buttons picking
 * skills from the action manager's cell list, and the tab dialog sending the chosen option and
 * closing. Two CellFinders are added to _ActionManager.cells, the panel is acted once, and each
 * label click is followed by a read of PhysicsWorld.selectedSkill. The run waits until a sub=67
 * line is printed.
 */
package com.app.client.screen.game;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.PhysicsWorld;
import com.a.c.c.TileRegistry;
import com.app.client.screen.game.hud.HudLayer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client._ActionManager;
import com.game.client.screen.hud.panel.dialog.base.labels.LabelPanel;
import com.game.client.screens.hud.panels.dialogs.tabs.TabPanel;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The HUD's skill buttons and its tab dialog, on the game screen in a hidden window. */
class HudDialogsTest {
    private static String printed;
    /**
     * Kept as fixed instances because the test checks identity with assertSame: the panel has to
     * hand back the very object added to the cell list.
     */
    private static final TileRegistry.CellFinder skill = new TileRegistry.CellFinder(new TileRegistry.Info(5, 1), new TileRegistry.Shape(1L, 0));
    private static final TileRegistry.CellFinder secondSkill = new TileRegistry.CellFinder(new TileRegistry.Info(6, 1), new TileRegistry.Shape(1L, 0));
    private static TileRegistry.CellFinder selected, selectedSecond;
    private static boolean tabsShown, tabsShownAfter;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            pick();
        }, text -> text.contains("sub=67"));
        failure = run.failure;
        printed = run.printed;
    }

    private static void pick() {
        final HudLayer hud = MainGame.instance.getGameScreen().hudLayer;
        _ActionManager.cells.add(skill);
        _ActionManager.cells.add(secondSkill);
        final LabelPanel labels = hud.get(LabelPanel.class);
        labels.setVisible(true);
        // Acted once with zero delta before any label is looked up, so the panel has run an update
        // after the two cells were added.
        labels.act(0f);
        click(labels.getLabel(0));
        selected = PhysicsWorld.selectedSkill;
        click(labels.getLabel(1));
        selectedSecond = PhysicsWorld.selectedSkill;

        final TabPanel tabs = hud.get(TabPanel.class);
        tabs.setTabs((byte) 3, 0, "", "", "", new String[] {"first", "second"});
        tabs.setVisible(true);
        tabsShown = tabs.isVisible();
        click(tabs.getTab("second"));
        // Two one-second acts run before the visibility is read, so a close that plays out over
        // time has finished by then.
        tabs.act(1f);
        tabs.act(1f);
        tabsShownAfter = tabs.isVisible();
    }

    private static void click(Actor button) {
        for (EventListener listener : button.getListeners()) {
            // Calls clicked directly on each ClickListener instead of firing touch events, so the
            // label's position and hit area play no part.
            if (listener instanceof ClickListener) ((ClickListener) listener).clicked(new InputEvent(), 0, 0);
        }
    }

    @Test
    void aSkillButtonSelectsItsSkill() {
        assertNull(failure);
        assertSame(skill, selected);
        assertSame(secondSkill, selectedSecond);
    }

    @Test
    void anOptionOfTheTabDialogGoesToTheServerWithTheDialogTypeAndClosesIt() {
        assertNull(failure);
        assertTrue(tabsShown);
        assertFalse(tabsShownAfter);
        assertTrue(printed.contains("tcp cmd=27 sub=67 bytes=43 03 00 00 00 01"), printed);
    }
}
