package com.a.c.f.e.a.a.a.e.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.f.InventoryPanel;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.app.client.Connector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A window's slots and request buttons as their panels make them, clicked in a hidden window. */
class ItemSlotsTest {
    private static String printed;
    private static boolean menuOpen;
    private static int options;
    private static final List<Item> listed = new ArrayList<>();
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            new Connector().start();
            clickSlotsAndButtons();
        }, text -> text.contains("cmd=36"));
        failure = run.failure;
        printed = run.printed;
    }

    private static Item item(int id, int type) {
        final Item item = new Item();
        item.id = id;
        item.definition = new Item.Definition();
        item.definition.id = id;
        item.definition.type = new Item.Type();
        item.definition.type.id = type;
        return item;
    }

    private static void clickSlotsAndButtons() {
        final SlotPair pair = new SlotPair(MainGame.instance.getGameScreen().getSpriteRenderer());
        MainGame.instance.getGameScreen().getStage().addActor(pair);
        pair.setBounds(100, 100, 300, 120);
        pair.validate();
        pair.leftSlot.setItem(item(5, 1));
        click(pair.leftSlot);
        final ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        menuOpen = menu.isVisible();
        final List<Button> buttons = buttons(menu);
        options = buttons.size();
        click(buttons.get(0));

        final Actor owner = new Actor();
        owner.addListener(new MenuClickListener(owner));
        click(owner);

        InventoryPanel.bag.add(item(7, 33));
        InventoryPanel.bag.add(item(8, 1));
        InventoryPanel.bag.add(item(171, 1));
        final InventoryPanel inventory = new InventoryPanel(MainGame.instance.getGameScreen().getSpriteRenderer(),
                InventoryPanel.Mode.DEFAULT);
        inventory.setFilter(new KeyEventFilter(owner));
        final Table grid = (Table) ((ScrollPane) inventory.getChild(0)).getActor();
        for (Actor button : grid.getChildren()) {
            listed.add(((ItemButton) button).getItem());
        }
    }

    private static List<Button> buttons(Group group) {
        final List<Button> buttons = new ArrayList<>();
        for (Actor child : group.getChildren()) {
            if (child instanceof Button) {
                buttons.add((Button) child);
            }
        }
        return buttons;
    }

    private static void click(Actor target) {
        final Vector2 at = target.localToStageCoordinates(new Vector2(target.getWidth() / 2, target.getHeight() / 2));
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            final InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(MainGame.instance.getGameScreen().getStage());
            event.setStageX(at.x);
            event.setStageY(at.y);
            target.fire(event);
        }
    }

    @Test
    void aSlotOpensTheItemDialogForItsItemAndTheOptionSendsTheItemRequest() {
        assertNull(failure);
        assertTrue(menuOpen);
        assertEquals(1, options);
        assertTrue(printed.contains("tcp cmd=36 sub=4 bytes=04 00 00 00 05"), printed);
    }

    @Test
    void aRequestButtonsClickReachesTheServer() {
        assertNull(failure);
        assertTrue(printed.contains("tcp cmd=44 sub="), printed);
    }

    @Test
    void theInventoryListsOnlyTheItemsItsFilterAccepts() {
        assertNull(failure);
        assertEquals(List.of(7, 171), listed.stream().map(i -> i.id).toList());
    }
}
