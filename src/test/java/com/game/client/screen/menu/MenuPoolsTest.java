/*
 * Runs the menu screen through GameRun and checks three panels that build their contents when
 * shown: the overlay adds an entry only while MainGame.state.equipped is set, the item row adds a
 * card per bag item and keeps the same cards across a hide and show, and a collection card drawn
 * pressed leaves the batch colour white. The scenario changes the shared state between setVisible
 * calls, so the order of its steps matters. find and count walk the actor tree depth first, the
 * starting actor included.
 */
package com.game.client.screen.menu;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The menu screen's overlay and card row, as MenuScreen.create() adds them: shown, they list the state from their com.ui.button pools. */
class MenuPoolsTest {
    private static int entries, entriesUnequipped, cards, cardsAgain;
    private static boolean dialogOpened, sameCards;
    private static Throwable failure;
    private static com.badlogic.gdx.graphics.Color afterPressedCard;

    @BeforeAll
    static void showThem() throws Exception {
        failure = GameRun.run(() -> {
            final MenuScreen menu = MainGame.instance.getMenuScreen();
            final MenuScreen.Overlay overlay = find(menu.getStage().getRoot(), MenuScreen.Overlay.class);
            // A bare Item is enough here: the test expects one entry with it set.
            MainGame.state.equipped = new Item();
            overlay.setVisible(true);
            entries = count(overlay, MenuScreen.Overlay.Entry.class);
            final Actor entry = find(overlay, MenuScreen.Overlay.Entry.class);
            // Both the overlay and the entry's table are laid out before the click, since
            // GameRun.click aims at the entry's centre in stage coordinates and so depends on its
            // final position.
            overlay.validate();
            ((com.badlogic.gdx.scenes.scene2d.ui.Table) entry.getParent()).validate();
            click(entry);
            dialogOpened = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class).isVisible();
            // Clearing equipped and then hiding and showing the overlay again makes it rebuild
            // from the new state; the test expects no entry after that.
            MainGame.state.equipped = null;
            overlay.setVisible(false);
            overlay.setVisible(true);
            entriesUnequipped = count(overlay, MenuScreen.Overlay.Entry.class);

            final MenuScreen.ItemRow row = find(menu.getStage().getRoot(), MenuScreen.ItemRow.class);
            MainGame.state.items.add(new Item());
            MainGame.state.items.add(new Item());
            row.setVisible(true);
            cards = count(row, MenuScreen.ItemRow.CardButton.class);
            final Actor first = find(row, MenuScreen.ItemRow.CardButton.class);
            row.setVisible(false);
            row.setVisible(true);
            cardsAgain = count(row, MenuScreen.ItemRow.CardButton.class);
            // The card found before the second show still has a parent afterwards, which the test
            // takes as the sign that the row reused its cards instead of making new ones.
            sameCards = first.getParent() != null;

            final Actor collection = find(menu.getStage().getRoot(), com.game.client.screens.panels.main.views.tabs.collection.cards.CardPanel.class);
            com.a.c.PhysicsWorld.cards.add(new com.game.client.data.cards.CardInfo());
            collection.setVisible(true);
            ((Group) collection).getChild(1).setVisible(false); // its card list fills as it is hidden
            afterPressedCard = GameRun.colorAfterPressedDraw(find(collection, com.game.client.ui.screens.menu.main.tabs.collection.view.CardGrid.CardButton.class), menu.getSpriteRenderer());
        }).failure;
    }

    private static <T> T find(Actor actor, Class<T> type) {
        if (type.isInstance(actor)) return type.cast(actor);
        if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) {
            final T found = find(child, type);
            if (found != null) return found;
        }
        return null;
    }

    private static int count(Actor actor, Class<?> type) {
        // Counts the actor itself too, so calling it on an actor of the asked type adds one for
        // that actor.
        int found = type.isInstance(actor) ? 1 : 0;
        if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) found += count(child, type);
        return found;
    }

    @Test
    void overlayShowsAnEntryWhileAnItemIsEquippedAndItOpensTheItemDialog() {
        assertNull(failure);
        assertEquals(1, entries);
        assertTrue(dialogOpened);
        assertEquals(0, entriesUnequipped);
    }

    @Test
    void cardRowShowsACardForEachItemOfTheBagFromItsPool() {
        assertNull(failure);
        assertEquals(2, cards);
        assertEquals(2, cardsAgain);
        assertTrue(sameCards);
    }

    @Test
    void aPressedCollectionCardLeavesTheRendererUntinted() {
        assertNull(failure);
        assertEquals(com.badlogic.gdx.graphics.Color.WHITE, afterPressedCard);
    }
}
