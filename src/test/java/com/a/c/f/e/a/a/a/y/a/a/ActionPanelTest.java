/*
 * Adds two ItemEntry values to GameState and shows the game screen's ActionPanel. It reads each
 * ItemRow's name and whether the row's first TintedButton is disabled. Then it clicks the first
 * row's button, the first TintedButton2 and the first e/b LabelButton. The run ends once the
 * printed text has at least four lines.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.GameState;
import com.game.client.MainGame;
import com.game.client.data.entries.ItemEntry;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The game screen's action list: shown, it asks for its entries, as its accept button does; a row's button and the submit button send theirs. */
class ActionPanelTest {
    private static String printed;
    private static final List<String> names = new ArrayList<>();
    private static final List<Boolean> disabled = new ArrayList<>();
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            // Entry a is enabled with code 7 and entry b is disabled with code 8; rows are
            // expected in that order, with disabled flags false then true.
            GameState.entries.add(entry("a", false, 7), entry("b", true, 8));
            final ActionPanel panel = MainGame.instance.getGameScreen().hudLayer.get(ActionPanel.class);
            panel.setVisible(true);
            panel.onHidden();
            final Array<ActionPanel.ItemRow> rows = new Array<>();
            collect(panel, ActionPanel.ItemRow.class, rows);
            for (ActionPanel.ItemRow row : rows) {
                names.add(row.item.name);
                final Array<TintedButton> buttons = new Array<>();
                collect(row, TintedButton.class, buttons);
                // Only the first TintedButton of each row is checked against its entry's disabled
                // flag.
                disabled.add(buttons.first().isDisabled());
            }
            final Array<TintedButton> first = new Array<>();
            collect(rows.first(), TintedButton.class, first);
            // This button belongs to the row of entry a, whose code 7 ends the expected sub=46
            // frame.
            click(first.first());
            final Array<TintedButton2> submit = new Array<>();
            collect(panel, TintedButton2.class, submit);
            click(submit.first());
            final Array<com.a.c.f.e.b.LabelButton> accept = new Array<>();
            collect(panel, com.a.c.f.e.b.LabelButton.class, accept);
            click(accept.first());
        }, text -> text.split("\\R").length >= 4);
        failure = run.failure;
        printed = run.printed;
    }

    private static ItemEntry entry(String name, boolean off, int code) {
        final ItemEntry entry = new ItemEntry();
        entry.name = name;
        entry.disabled = off;
        entry.buttonData = code;
        return entry;
    }

    /**
     * Stops descending at a match, so a matching Group's children are not searched; results come
     * in depth-first child order.
     */
    private static <T> void collect(Group group, Class<T> type, Array<T> found) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            } else if (child instanceof Group) {
                collect((Group) child, type, found);
            }
        }
    }

    /**
     * Calls clicked directly on each ClickListener with a blank event at (0,0), skipping the
     * stage's touch dispatch and hit test.
     */
    private static void click(Actor actor) {
        for (EventListener listener : actor.getListeners()) {
            if (listener instanceof ClickListener) {
                ((ClickListener) listener).clicked(new InputEvent(), 0, 0);
            }
        }
    }

    @Test
    void theListShowsTheEntriesAndItsButtonsSendTheirRequests() {
        assertNull(failure);
        assertEquals(List.of("a", "b"), names);
        assertEquals(List.of(false, true), disabled);
        final String frames = printed;
        // shown, it asks for its entries; its accept button (e/b LabelButton) asks again
        assertEquals(2, frames.split("cmd=31 sub=0 bytes=00\\R", -1).length - 1, frames);
        assertTrue(frames.contains("cmd=27 sub=46 bytes=2e 00 00 00 07"), frames);
        // Only the prefix of the submit frame is checked, so the bytes that follow it are not
        // constrained.
        assertTrue(frames.contains("cmd=27 sub=61 bytes=3d"), frames);
    }
}
