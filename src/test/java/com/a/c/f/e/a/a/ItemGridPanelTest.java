package com.a.c.f.e.a.a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.PhysicsWorld;
import com.a.c.f.e.a.a.a.ItemActor;
import com.app.core.data.option.OptionInfo;
import com.app.core.data.option.OptionRegistry;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Array;
import com.game.client.MainGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The HUD's option grid lists the running options; a click on a slot opens the option box at that slot. */
class ItemGridPanelTest {
    private static final Array<ItemGridPanel.region> slots = new Array<>();
    private static boolean boxOpen;
    private static Vector2 slotCorner, boxCorner;
    private static Throwable failure;

    @BeforeAll
    static void start() {
        final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setInitialVisible(false);
        config.disableAudio(true);
        new Lwjgl3Application(new ApplicationAdapter() {
            @Override
            public void create() {
                try {
                    new MainGame().create();
                    listAndClick();
                } catch (Throwable t) {
                    failure = t;
                }
                Gdx.app.exit();
            }
        }, config);
    }

    private static void listAndClick() {
        OptionRegistry.register(new OptionRegistry(3, "", "", ""));
        PhysicsWorld.items.add(new OptionInfo(3, System.currentTimeMillis(), 60000L));
        final ItemGridPanel grid = MainGame.instance.getGameScreen().hudLayer.get(ItemGridPanel.class);
        grid.setVisible(false);
        grid.setVisible(true);
        grid.validate();
        find(grid);
        final ItemGridPanel.region slot = slots.first();
        slot.setSize(52, 52);
        slotCorner = slot.localToStageCoordinates(new Vector2());
        click(slot);
        final ItemActor box = MainGame.instance.getGameScreen().hudLayer.get(ItemActor.class);
        boxOpen = box.isVisible();
        boxCorner = new Vector2(box.getX(), box.getTop());
    }

    private static void find(Group group) {
        for (Actor child : group.getChildren()) {
            if (child instanceof ItemGridPanel.region) slots.add((ItemGridPanel.region) child);
            else if (child instanceof Group) find((Group) child);
        }
    }

    private static void click(Actor target) {
        final Vector2 at = target.localToStageCoordinates(new Vector2(target.getWidth() / 2, target.getHeight() / 2));
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            final InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(target.getStage());
            event.setStageX(at.x);
            event.setStageY(at.y);
            target.fire(event);
        }
    }

    @Test
    void aSlotOfTheRunningOptionOpensTheOptionBoxBelowIt() {
        assertNull(failure);
        assertEquals(1, slots.size);
        assertTrue(boxOpen);
        assertEquals(slotCorner, boxCorner);
    }
}
