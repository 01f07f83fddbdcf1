/*
 * Drives the story panel through one scripted session inside GameRun.run and records what the two
 * tests check afterwards. The setup adds a line to GameState.dialogue, shows the panel and reads
 * its typing label. It then switches to the choice tab and presses its first PressableButton while
 * no choice is active. Two options and GameState.activeChoice are set next, the tabs are switched
 * away and back, and the second card is clicked. Both tests read the same static results, filled
 * once by the @BeforeAll method.
 */
package com.app.game.ui.panels.tabs.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.f.e.b.PressableButton;
import com.app.game.GameState;
import com.app.game.story.Dialogue;
import com.app.game.story.choices.Choice;
import com.app.game.story.choices.Option;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.github.tommyettinger.textra.TypingLabel;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The story panel in the game screen's HUD: its typing tab shows the dialogue's line; its choice tab asks for a choice, lists it and sends the option clicked. */
class StoryMenuPanelTest {
    /**
     * Kept static and final so the tests can read its options' states after the run; it is the
     * choice installed as GameState.activeChoice.
     */
    private static final Choice choice = new Choice();
    private static String typed;
    private static int cards;
    private static String printed;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final Dialogue.Line line = new Dialogue.Line();
            line.text = "Hello";
            GameState.dialogue.lines.add(line);
            final MenuPanel panel = MainGame.instance.getGameScreen().hudLayer.get(MenuPanel.class);
            panel.setVisible(true);
            // Only the first TypingLabel under the panel is read, in find's depth-first order.
            typed = find(panel, TypingLabel.class).get(0).getOriginalText().toString();

            final List<Actor> tabs = new ArrayList<>();
            for (Actor button : find(panel, com.game.engine.gui.widgets.common.ContrastTextButton.class)) {
                // Tabs are picked by simple class name; index 0 is used as the typing tab and
                // index 1 as the choice tab.
                if (button.getClass().getSimpleName().equals("ChoiceToggle")) tabs.add(button);
            }
            GameRun.click(tabs.get(1));
            // Pressed while GameState.activeChoice is still unset; the sub=59 request asserted
            // later is expected from this press.
            GameRun.click(find(panel, PressableButton.class).get(0));

            choice.options.add(new Option());
            choice.options.add(new Option());
            GameState.activeChoice = choice;
            // The tabs are switched to typing and back before the cards are collected, so the
            // cards are read after the choice was set.
            GameRun.click(tabs.get(0));
            GameRun.click(tabs.get(1));
            final List<MenuPanel.ChoicePanel.ChoiceCard> shown = find(panel, MenuPanel.ChoicePanel.ChoiceCard.class);
            cards = shown.size();
            GameRun.click(shown.get(1));
        }, out -> out.contains("sub=60"));
        failure = run.failure;
        printed = run.printed;
    }

    /**
     * Walks the tree depth-first and lists a matching actor before its own descendants, so indices
     * follow child order; a Group that matches is still searched inside.
     */
    private static <T> List<T> find(Group group, Class<T> type) {
        final List<T> found = new ArrayList<>();
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Group) found.addAll(find((Group) child, type));
        }
        return found;
    }

    @Test
    void typingTabShowsTheDialoguesLine() {
        assertNull(failure);
        assertTrue(typed.contains("Hello"));
    }

    @Test
    void choiceTabAsksForAChoiceListsItsOptionsAndSendsTheOnePicked() {
        assertNull(failure);
        assertTrue(printed.contains("tcp cmd=27 sub=59 bytes=3b\n"), printed);
        assertEquals(2, cards);
        assertEquals(Option.State.SELECTED, choice.options.get(1).state);
        // The option that was not clicked keeps a null state.
        assertNull(choice.options.get(0).state);
        assertTrue(printed.contains("tcp cmd=27 sub=60 bytes=3c 00 00 00 01"), printed);
    }
}
