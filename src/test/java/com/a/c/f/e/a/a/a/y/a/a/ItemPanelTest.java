/*
 * Runs the game once in @BeforeAll with four bodies that differ in placement, category and
 * pinning. It opens the pairing screen, records which bodies its ItemPanel lists and the state of
 * its check box, then clicks a cell's text button, the box and a tinted button. The run stops once
 * the output contains "sub=81", and its results reach the single test only through the static
 * fields.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.a.c.Stage;
import com.a.c.PhysicsWorld;
import com.a.c.c.F.GameRules;
import com.a.c.f.a.b.j.BodyActor;
import com.app.ui.screen.PairScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.MainGame;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The pairing screen's item panel lists the world's shown, unpinned bodies outside category 10; its buttons send their requests. */
class ItemPanelTest {
    private static String printed;
    private static final List<String> names = new ArrayList<>();
    private static boolean boxShown, boxChecked;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            // The current BodyActor must exist first, because its layer is the key under which the
            // STANDARD mode is stored on the next line.
            BodyActor.setInstance(new BodyActor(Stage.current, 0, 0f, 0f));
            PhysicsWorld.session.modes.put(BodyActor.current().getLayer(), GameRules.Mode.STANDARD);
            PhysicsWorld.session.enabled = true;
            // Only "a" is placed, in category 0 and unpinned, so it alone is expected in the list:
            // "b" is in category 10, "c" is never given bounds, and "d" is pinned.
            body("a", 7, true, 0, false);
            body("b", 8, true, 10, false);
            body("c", 9, false, 0, false);
            body("d", 10, true, 0, true);
            final PairScreen screen = MainGame.instance.getGameScreen().hudLayer.get(PairScreen.class);
            screen.setVisible(true);
            final ItemPanel panel = find(screen, ItemPanel.class).first();
            // The panel is hidden and shown again after all four bodies were added, before its
            // cells are gathered.
            panel.setVisible(false);
            panel.setVisible(true);
            final Array<ItemPanel.ItemCell> cells = find(panel, ItemPanel.ItemCell.class);
            for (ItemPanel.ItemCell cell : cells) {
                names.add(cell.body.getName());
            }
            final CheckBoxPainter box = find(panel, CheckBoxPainter.class).first();
            boxShown = box.isVisible();
            boxChecked = box.isChecked();
            click(find(cells.first(), TextButton.class).first());
            click(box);
            click(find(panel, TintedButton.class).first());
        }, text -> text.contains("sub=81"));
        failure = run.failure;
        printed = run.printed;
    }

    private static void body(String name, int id, boolean placed, int category, boolean pinned) {
        final BodyActor body = new BodyActor(Stage.current, 0, 0f, 0f);
        body.info.name = name;
        body.info.id = id;
        body.definition.icon = "";
        body.definition.category = category;
        body.pinned = pinned;
        if (placed) body.setBounds(0f, 0f, 1f, 1f);
        PhysicsWorld.bodies.add(body);
    }

    /**
     * Searches depth-first in child order. A matching actor is added without looking inside it, so
     * only non-matching groups are descended into.
     */
    private static <T> Array<T> find(Group group, Class<T> type) {
        final Array<T> found = new Array<>();
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            else if (child instanceof Group) found.addAll(find((Group) child, type));
        }
        return found;
    }

    /**
     * Calls clicked directly on each ClickListener with a fresh InputEvent at 0,0, so no touch
     * sequence or hit test is involved; other listener types are skipped.
     */
    private static void click(Actor actor) {
        for (EventListener listener : actor.getListeners()) {
            if (listener instanceof ClickListener) ((ClickListener) listener).clicked(new InputEvent(), 0, 0);
        }
    }

    @Test
    void theListShowsTheShownBodiesAndItsButtonsSendTheirRequests() {
        assertNull(failure);
        assertEquals(List.of("a"), names);
        assertTrue(boxShown && boxChecked);
        // Each request is matched as a substring of the whole output, so the order of the three is
        // not checked; the output doubles as the failure message.
        assertTrue(printed.contains("cmd=27 sub=55 bytes=37 00 00 00 07"), printed);
        assertTrue(printed.contains("cmd=27 sub=80 bytes=50"), printed);
        assertTrue(printed.contains("cmd=27 sub=81 bytes=51"), printed);
    }
}
