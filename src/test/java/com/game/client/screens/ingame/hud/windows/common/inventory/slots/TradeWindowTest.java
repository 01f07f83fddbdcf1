/*
 * Opens the game screen through GameRun, puts one item on each side of MainGame.state.trade and
 * checks the inventory window's slots, the item menu a slot opens, the message ticker, the pressed
 * tint of a TintedButton and the request a StyledButton sends. ItemButtons are gathered depth
 * first into slots, so their index follows tree order: the tests expect 24 of them, the player's
 * offer at index 0 and the partner's at 12. The run waits until a cmd=56 line is printed, from the
 * request made last.
 */
package com.game.client.screens.ingame.hud.windows.common.inventory.slots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.app.client.screen.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.screens.game.hud.widgets.MessageTicker;
import com.game.text.ItemButton;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The trade window and the message ticker as the game screen registers them, in a hidden window. */
class TradeWindowTest {
    /**
     * Static and filled once by collect, so every test reads the same slots in the same order.
     */
    private static final Array<ItemButton> slots = new Array<>();
    private static Item offered;
    private static Item partnerOffered;
    private static boolean tickerShownAfterItsMessage;
    private static Throwable failure;
    private static boolean menuOpenedByACell;
    private static String printed;
    private static com.badlogic.gdx.graphics.Color afterPressedAcceptButton;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final MainGame game = MainGame.instance;
            game.showGameScreen();
            game.render();
            final GameScreen screen = game.getGameScreen();
            offered = item();
            partnerOffered = item();
            MainGame.state.trade.items.add(offered);
            MainGame.state.trade.partnerItems.add(partnerOffered);
            final InventoryScreen window = screen.hudLayer.get(InventoryScreen.class);
            window.setVisible(true);
            collect(window);
            // The id is set after the window is shown and before the click, so the request the
            // test expects carries 33, which is 00 00 00 21 in its bytes.
            offered.id = 33;
            GameRun.click(slots.get(0));
            final ItemMenu menu = screen.hudLayer.get(ItemMenu.class);
            menuOpenedByACell = menu.isVisible();
            for (Actor option : menu.getChildren()) {
                if (option instanceof Button) {
                    GameRun.click(option);
                    break;
                }
            }
            final MessageTicker ticker = screen.hudLayer.get(MessageTicker.class);
            ticker.addMessage("hello");
            game.render();
            tickerShownAfterItsMessage = ticker.isVisible();
            // 200 updates of 0.1 move the ticker on by 20 in all before the test that expects it
            // hidden reads its visibility.
            for (int i = 0; i < 200; i++) ticker.update(0.1F);
            afterPressedAcceptButton = GameRun.colorAfterPressedDraw(GameRun.first(window, TintedButton.class), screen.getSpriteRenderer());
            offered.count = 2;
            MainGame.state.trade.amount = 7;
            // With the count and amount set just before, the expected frame carries the amount 7
            // as 00 00 00 07, then the item's id 33 as 00 00 00 21 and its count 2 as 00 00 00 02.
            GameRun.click(GameRun.first(window, StyledButton.class));
        }, text -> text.contains("cmd=56"));
        failure = run.failure;
        printed = run.printed;
    }

    private static Item item() {
        final Item item = new Item();
        item.definition = new Item.Definition();
        // Each test item gets a definition with an empty icon name; every other field keeps its
        // default, so the id stays 0 until the scenario sets it.
        item.definition.iconName = "";
        return item;
    }

    private static void collect(final Actor actor) {
        if (actor instanceof ItemButton) slots.add((ItemButton) actor);
        if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) collect(child);
    }

    @AfterAll
    static void forgetHandler() {
        // The default handler belongs to the whole JVM, so it is reset here instead of being left
        // for the test classes that run afterwards.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    void openedTradeWindowShowsBothSidesOfferInTheirSlots() {
        assertNull(failure);
        assertEquals(24, slots.size);
        assertSame(offered, slots.get(0).getItem());
        // The player offered one item, so the second slot on their side is empty.
        assertNull(slots.get(1).getItem());
        assertSame(partnerOffered, slots.get(12).getItem());
    }

    @Test
    void aCellOpensTheItemDialogAndSendsNoUseItemRequest() {
        assertNull(failure);
        assertTrue(menuOpenedByACell);
        assertTrue(printed.contains("tcp cmd=36 sub=4 bytes=04 00 00 00 21"), printed);
        assertFalse(printed.contains("cmd=52"), printed);
    }

    @Test
    void confirmingTheTradeSendsEachOfferedItemsIdAndCount() {
        assertNull(failure);
        assertTrue(printed.contains("tcp cmd=56 sub=1 bytes=01 00 00 00 07 01 00 00 00 21 00 00 00 02"), printed);
    }

    @Test
    void pressedAcceptButtonLeavesTheRendererUntinted() {
        assertNull(failure);
        assertEquals(com.badlogic.gdx.graphics.Color.WHITE, afterPressedAcceptButton);
    }

    @Test
    void tickerShowsAQueuedMessageAndHidesWhenItHasScrolledOut() {
        assertNull(failure);
        assertEquals(true, tickerShownAfterItsMessage);
        assertFalse(MainGame.instance.getGameScreen().hudLayer.get(MessageTicker.class).isVisible());
    }
}
