/*
 * Shows the menu screen through MainGame and works its character page. It counts the class buttons
 * and clicks the second one, then reads the first stat bar through reflection. It submits a blank
 * name and then "Ann", and finally clicks the top-right button to switch screens. The run waits
 * until a cmd=26 line is printed, and the tests check the selection state, the single create
 * request and the resulting GameScreen.
 */
package com.game.client.screen.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.c.f.e.b.MainMenuScreen;
import com.a.c.f.e.b.ShadedButton;
import com.app.client.screen.game.GameScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.game.app.screens.main.widgets.buttons.ThemedClickButton;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.client.ui.screen.menu.widget.TextInput;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The menu screen as MainGame makes it: the character page lists the shipped classes, the top-right button leads into the game. */
class MenuScreenTest {
    private static String printed;
    private static Throwable failure;
    private static int classes;
    private static boolean firstCheckedAtStart, secondCheckedAfterClick;
    private static float firstBarAfterClick;
    private static Object screenAfterButton;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            MainGame.instance.showMenuScreen();
            final MenuScreen menu = MainGame.instance.getMenuScreen();
            // The page is found depth-first under the menu stage's root.
            final MainMenuScreen page = GameRun.first(menu.getStage().getRoot(), MainMenuScreen.class);
            final List<Button> buttons = new ArrayList<>();
            // Collects the buttons in tree order, so index 0 is the first class and index 1 the
            // one clicked next.
            collect(page, buttons);
            classes = buttons.size();
            firstCheckedAtStart = buttons.get(0).isChecked();
            GameRun.click(buttons.get(1));
            secondCheckedAfterClick = buttons.get(1).isChecked();
            // statBars and value are private, so reflection reads the first bar's value after the
            // click. The test expects 0.5.
            final Field bars = MainMenuScreen.class.getDeclaredField("statBars");
            bars.setAccessible(true);
            final Object firstBar = ((Object[]) bars.get(page))[0];
            final Field value = firstBar.getClass().getDeclaredField("value");
            value.setAccessible(true);
            firstBarAfterClick = value.getFloat(firstBar);

            final TextInput name = GameRun.first(page, TextInput.class);
            // A blank name is tried first. The test expects exactly one cmd=26 line, so only the
            // "Ann" submit may send a request.
            name.setText(" ");
            GameRun.click(GameRun.first(page, ShadedButton.class));
            name.setText("Ann");
            GameRun.click(GameRun.first(page, ShadedButton.class));

            // The first ThemedClickButton under the menu root is taken to be the top-right button.
            // The screen is read right after the click.
            GameRun.click(GameRun.first(menu.getStage().getRoot(), ThemedClickButton.class));
            screenAfterButton = MainGame.instance.getScreen();
        }, out -> out.contains("cmd=26"));
        failure = run.failure;
        printed = run.printed;
    }

    @Test
    void characterPageSelectsTheFirstClassThenTheOneClickedAndSendsOnlyANamedCharacter() {
        assertNull(failure);
        assertEquals(3, classes);
        assertEquals(true, firstCheckedAtStart);
        assertEquals(true, secondCheckedAfterClick);
        assertEquals(0.5f, firstBarAfterClick);
        final List<String> sent = new ArrayList<>();
        // Keeps every printed line that carries cmd=26, so a second create request would fail the
        // equality.
        for (String line : printed.split("\\R")) if (line.contains("cmd=26")) sent.add(line);
        assertEquals(List.of("tcp cmd=26 sub=5 bytes=05 00 03 41 6e 6e 00 00 00 02"), sent);
    }

    @Test
    void topRightButtonShowsTheGameScreen() {
        assertNull(failure);
        assertSame(GameScreen.class, screenAfterButton.getClass());
    }

    private static void collect(Group group, List<Button> into) {
        for (Actor child : group.getChildren()) {
            // Buttons are matched by simple class name, so subclasses with other names are not
            // counted.
            if (child.getClass().getSimpleName().equals("MenuButton")) into.add((Button) child);
            if (child instanceof Group) collect((Group) child, into);
        }
    }
}
