/*
 * Adds entry 7 to the HUD Panel and clicks its check box three times, then clicks clearButton.
 * After each click it records the chosen items with the visibility of group and extraGroup.
 */
package com.a.c.f.e.a.a.a.l.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.client.GameRun;
import com.game.client.MainGame;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The HUD's check-box list's own listeners: a box adds and removes its handler, clear empties the choice and swaps the groups. */
class PanelTest {
    /**
     * Each click adds one string of the form "items groupVisible extraGroupVisible".
     */
    private static final List<String> seen = new ArrayList<>();

    @Test
    void boxesChooseTheirHandlerAndClearEmptiesAndHidesTheList() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final Panel panel = MainGame.instance.getGameScreen().hudLayer.get(Panel.class);
            panel.setVisible(true);
            panel.addEntry(7);
            // The group is laid out before its first child is read as the entry's row.
            panel.group.layout();
            final Actor box = ((Panel.ToggleBox) panel.group.getChildren().first()).checkBox;
            for (Actor target : new Actor[] {box, box, box, panel.clearButton}) {
                click(target);
                seen.add(panel.items + " " + panel.group.isVisible() + " " + panel.extraGroup.isVisible());
            }
        });
        assertNull(run.failure);
        // The box toggles 7 in, out, then in again while the list stays shown; clear empties the
        // items, hides group and shows extraGroup.
        assertEquals(List.of("[7] true false", "[] true false", "[7] true false", "[] false true"), seen);
    }
}
