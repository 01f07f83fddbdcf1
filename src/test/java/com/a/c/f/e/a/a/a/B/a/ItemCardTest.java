/*
 * Builds a TextActorHolder on the game screen's sprite renderer, adds one pooled ItemCard holding
 * one pooled ItemButton for item 6, and puts the holder on the stage. The card's face is clicked
 * while the card has a state of code 1, then the button is clicked with the state cleared and the
 * only Button of the ItemMenu is clicked. The whole scenario runs once in @BeforeAll, and both
 * tests read the printed output and the flags it stored.
 */
package com.a.c.f.e.a.a.a.B.a;

import static com.game.client.GameRun.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.c.j.Item;
import com.a.c.f.e.a.a.a.j.ItemMenu;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.text.ItemButton;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** An item card sends its state's request on a click; its group button opens the item dialog, whose option acts on the button's item. */
class ItemCardTest {
    private static String printed;
    private static final Item selected = new Item();
    private static int dialogOptions;
    private static boolean dialogOpen;
    private static ItemButton button;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        // The second argument is a condition on the printed text naming the request expected from
        // the dialog option, the last click of the scenario.
        final GameRun run = GameRun.run(() -> clickCardThenItsButton(), text -> text.contains("cmd=36 sub=4"));
        failure = run.failure;
        printed = run.printed;
    }

    private static void clickCardThenItsButton() {
        final TextActorHolder holder = new TextActorHolder(MainGame.instance.getGameScreen().getSpriteRenderer());
        final TextActorHolder.ItemCard card = (TextActorHolder.ItemCard) holder.cards.obtain();
        final Actor face = card.getChildren().first(); // the card's PressTintButton
        button = (ItemButton) card.buttons.obtain();
        selected.id = 6;
        button.setItem(selected);
        card.add(button);
        holder.add(card);
        MainGame.instance.getGameScreen().getStage().addActor(holder);
        // pack sizes the holder to its preferred size and lays out its children once the holder is
        // on the stage.
        holder.pack();
        card.state = new TextActorHolder.CardState();
        card.state.code = 1;
        card.state.entry = new Item();
        card.state.entry.id = 5;
        card.state.value = 3;
        click(face);

        // Clearing the state before the button click keeps the card's state out of whatever that
        // click sends.
        card.state = null;
        click(button);
        final ItemMenu menu = MainGame.instance.getGameScreen().hudLayer.get(ItemMenu.class);
        dialogOpen = menu.isVisible();
        // Counts the menu's direct Button children and keeps the last one found; the second test
        // expects exactly one, and if none were found option stays null when clicked.
        Button option = null;
        for (Actor child : menu.getChildren()) {
            if (child instanceof Button) {
                option = (Button) child;
                dialogOptions++;
            }
        }
        click(option);
    }

    @Test
    void aCardWithCodeOneSendsItsEntryIdAndValue() {
        assertNull(failure);
        // The second assertTrue argument is the failure message, so a miss shows everything that
        // was printed.
        assertTrue(printed.contains("tcp cmd=21 sub=4 bytes=04 00 00 00 05 03"), printed);
    }

    @Test
    void aGroupButtonOpensTheItemDialogWhoseOnlyOptionSendsTheButtonsItem() {
        assertNull(failure);
        assertTrue(dialogOpen);
        assertEquals(1, dialogOptions);
        assertTrue(printed.contains("tcp cmd=36 sub=4 bytes=04 00 00 00 06"), printed);
    }
}
