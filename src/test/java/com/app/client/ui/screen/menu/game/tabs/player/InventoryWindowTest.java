/*
 * Shows the game screen, adds two items to the shared state, opens the PlayerScreen window and
 * clicks its second tab button. It records which of the window's showables are visible before and
 * after the click. It then walks the inventory actor tree to collect the items held by its
 * ItemButtons. Finally, it draws the level bar twice through a recording batch to capture the fill
 * width at two progress values. All results go into static fields that the two tests read after
 * the run.
 */
package com.app.client.ui.screen.menu.game.tabs.player;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.c.c.j.Item;
import com.app.client.screen.game.GameScreen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.ui.hud.widget.bar.StatusLabel;
import com.game.text.ItemButton;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The player's inventory window on the game screen lists the state's items once its tab is clicked; the level bar follows the level's progress. */
class InventoryWindowTest {
    /**
     * Filled in depth-first child order, so comparing it with List.of(first, second) also checks
     * the order of the slots.
     */
    private static final List<Item> shown = new ArrayList<>();
    private static final Item first = new Item(), second = new Item();
    private static boolean inventoryShownBefore, inventoryShownAfter, generalShownAfter;
    private static final float[] barWidths = new float[2];
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final MainGame game = MainGame.instance;
            game.showGameScreen();
            MainGame.state.items.add(first);
            MainGame.state.items.add(second);
            final PlayerScreen window = game.getGameScreen().hudLayer.get(PlayerScreen.class);
            window.setVisible(true);
            // Index 1 of getShowables is treated as the inventory page and index 0 as the general
            // page. The tab click below is expected to show the first and hide the second.
            final Actor inventory = window.getShowables().get(1);
            inventoryShownBefore = inventory.isVisible();
            for (Actor child : window.getChildren()) {
                // For each ScrollPane child, the pane's actor is cast to Group and its second
                // child is clicked as the inventory tab. If the actor is not a Group, the cast
                // throws and the run records the failure.
                if (child instanceof ScrollPane) clicked(((Group) ((ScrollPane) child).getActor()).getChild(1));
            }
            inventoryShownAfter = inventory.isVisible();
            generalShownAfter = window.getShowables().get(0).isVisible();
            collect(inventory);
            followTheLevelBar(game.getGameScreen());
        });
        failure = run.failure;
    }

    private static void clicked(Actor button) {
        for (EventListener listener : button.getListeners()) {
            if (listener instanceof ClickListener) ((ClickListener) listener).clicked(new InputEvent(), 0, 0);
        }
    }

    private static void collect(Actor actor) {
        // A parent is checked before its children, and an ItemButton that is also a Group is both
        // added and searched.
        if (actor instanceof ItemButton) shown.add(((ItemButton) actor).getItem());
        if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) collect(child);
    }

    /** Draws the level bar at 1/4 and 3/4 of the level into a batch that keeps the width of its fill. */
    private static void followTheLevelBar(GameScreen screen) {
        final StatusLabel bar = screen.hudLayer.get(StatusLabel.class);
        bar.update(0f);
        // The region loaded by the label's decoded name at index 3 is widened to 200 by 1, so a
        // full fill would be 200 wide. The expected 50 and 150 are one quarter and three quarters
        // of that width.
        final TextureRegion fill = TextureLoader.load(StatusLabel.decodedStrings[3]);
        fill.setRegion(0, 0, 200, 1);
        final float[] last = new float[1];
        final SpriteBatch recorder = new SpriteBatch() {
            @Override
            public void draw(TextureRegion region, float x, float y, float width, float height) {
                // Only region draws that start 2 units right of the bar's x are recorded. When
                // several match, the last width wins.
                if (x == bar.getX() + 2f) last[0] = width;
            }

            @Override
            public void draw(Texture texture, float[] vertices, int offset, int count) {
            }
        };
        final SpriteRenderer renderer = screen.getSpriteRenderer();
        final Batch kept = renderer.getBatch();
        // The renderer's batch is swapped for the recorder here and put back after the loop, so
        // the screen draws with its own batch again.
        renderer.setBatch(recorder);
        screen.progress.total = 4;
        for (int i = 0; i < 2; i++) {
            // With total at 4, i = 0 sets current to 1 (a quarter, 50 wide) and i = 1 sets it to 3
            // (three quarters, 150 wide).
            screen.progress.current = 1 + 2 * i;
            bar.draw(recorder, 1f);
            barWidths[i] = last[0];
        }
        renderer.setBatch(kept);
        // Returns the fill region to 1 by 1 once the widths are measured.
        fill.setRegion(0, 0, 1, 1);
    }

    @Test
    void clickingTheInventoryTabShowsTheStatesItemsInItsSlots() {
        assertNull(failure);
        assertFalse(inventoryShownBefore);
        assertTrue(inventoryShownAfter);
        // The general page must be hidden once the inventory tab is chosen.
        assertFalse(generalShownAfter);
        assertEquals(List.of(first, second), shown);
    }

    @Test
    void theLevelBarFillsToTheLevelsProgress() {
        assertNull(failure);
        assertEquals(50f, barWidths[0]);
        assertEquals(150f, barWidths[1]);
    }
}
