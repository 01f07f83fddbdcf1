package com.app.client.screen.game;

import static com.game.client.GameRun.first;
import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.app.client.screen.game.hud.HudLayer;
import com.a.c.f.e.a.a.a.f.ItemMenu;
import com.a.c.f.e.a.a.a.f.ToggleButton;
import com.a.c.f.e.a.a.a.h.a.ButtonPanel;
import com.a.c.f.e.a.a.a.h.a.ToggleScreen;
import com.a.c.f.e.a.a.a.l.a.Panel;
import com.a.c.f.e.a.a.a.o.a.ChapterScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import org.junit.jupiter.api.Test;

/** The game HUD's panels whose controls send requests (h/a toggle and button panels, the chapter list, the item
 * menu's opener, an inventory panel's action button, the card panel's page buttons, the game menu's music and sound toggles, the e/a host's button) or act on their panel (the l/a list's clear button and its other group's back button; its confirm button sends). */
class HudRequestPanelsTest {
    /**
     * Child 1 hidden, child 2 shown after clear, then child 1 back and child 2 hidden after the
     * back button.
     */
    private static boolean listHidden, otherShown, listBack;

    @Test
    void eachPanelsControlSendsItsRequestOrChangesItsPanel() throws Exception {
        // The run gets a condition naming a subset of the request lines. The loop after it checks
        // the full list, including the page-0 card request and cmd=27 sub=39.
        final GameRun run = GameRun.run(() -> {
            final HudLayer hud = MainGame.instance.getGameScreen().hudLayer;
            final Panel list = hud.get(Panel.class);
            // Its children: the select-all box, the list, the other group, the clear and confirm buttons.
            click(list.getChildren().get(3));
            listHidden = !list.getChildren().get(1).isVisible();
            otherShown = list.getChildren().get(2).isVisible();
            // The other group's first child is its back button, which returns the list and hides
            // the group.
            click(((Group) list.getChildren().get(2)).getChildren().first());
            listBack = list.getChildren().get(1).isVisible() && !list.getChildren().get(2).isVisible();
            // Index 4, the confirm button, sends a request instead of changing the panel.
            click(list.getChildren().get(4));

            click(first(hud.get(ToggleScreen.class), ToggleButton.class));
            // The name is a regex for clickAll; here it matches that one class name only.
            clickAll(hud.get(ButtonPanel.class), "ButtonClickListener2");
            click(hud.get(ChapterScreen.class).getChildren().get(0));
            click(hud.get(ItemMenu.class).getChildren().get(1));
            final InventoryPanel inventory = first(MainGame.instance.getGameScreen().getStage().getRoot(), InventoryPanel.class);
            click(first(inventory, ContrastTextButton.class));
            // The e/a host's button.
            clickAll(hud.get(com.a.c.f.e.a.a.a.e.a.ClickRouter.Host.class), "ButtonClickListener");
            // The game menu's music and sound toggles.
            for (Actor child : hud.get(com.a.c.f.e.a.a.a.e.a.MenuPanel.class).getChildren()) {
                if (child instanceof ToggleButton) click(child);
            }
            // The g/a card panel's two page buttons ask for pages 0 and 1; the second is l/a PressableButton2.
            clickAll(hud.get(com.a.c.f.e.a.a.a.g.a.MenuPanel.class), "FirstClickListener");
            click(first(hud.get(com.a.c.f.e.a.a.a.g.a.MenuPanel.class), com.a.c.f.e.a.a.a.l.a.PressableButton2.class));
        }, out -> out.contains("cmd=50 sub=0") && out.contains("cmd=27 sub=22") && out.contains("cmd=27 sub=52")
                && out.contains("cmd=45 sub=3") && out.contains("cmd=21 sub=7") && out.contains("cmd=27 sub=45") && out.contains("cmd=21 sub=6 bytes=06 00 00 00 01")
                && out.contains("cmd=27 sub=40") && out.contains("cmd=44 "));
        assertNull(run.failure);
        assertTrue(listHidden);
        assertTrue(otherShown);
        assertTrue(listBack);
        // Each line only has to appear somewhere in the printed text, in any order. "cmd=44 "
        // keeps its trailing space so a longer command number does not match.
        for (String line : new String[] {"cmd=50 sub=0", "cmd=27 sub=22", "cmd=27 sub=52", "cmd=45 sub=3", "cmd=21 sub=7", "cmd=27 sub=45", "cmd=21 sub=6 bytes=06 00 00 00 00", "cmd=21 sub=6 bytes=06 00 00 00 01", "cmd=27 sub=39", "cmd=27 sub=40", "cmd=44 "}) {
            assertTrue(run.printed.contains(line), line + " in " + run.printed);
        }
    }

    /** Clicks each actor under the group that holds a listener of one of these (package-private) classes. */
    private static void clickAll(Group group, String listeners) {
        // Both toArray calls copy, so a click that adds or removes actors or listeners does not
        // disturb the loops.
        for (Actor child : group.getChildren().toArray(Actor.class)) {
            for (com.badlogic.gdx.scenes.scene2d.EventListener listener : child.getListeners().toArray(com.badlogic.gdx.scenes.scene2d.EventListener.class)) {
                // The pattern must match the whole simple name. A child with two matching
                // listeners is clicked twice.
                if (listener.getClass().getSimpleName().matches(listeners)) click(child);
            }
            // Recursion runs after the child's own clicks, so groups a click changes are searched
            // as they are then.
            if (child instanceof Group) clickAll((Group) child, listeners);
        }
    }

}
