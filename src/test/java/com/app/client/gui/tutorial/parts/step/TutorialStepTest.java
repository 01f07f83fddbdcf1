/*
 * Finds the ToggleSelector among the ItemManager's private items, opens the options window and
 * sets Globals.status to mode 3 and index 0. It then steps it by hand, calling activate after each
 * user action and checking which control the anchor points at. The sequence goes through the
 * page's tab, its eleven options and then its two sliders, and ends by showing the dialog window,
 * after which isActive must be false. Assertions run inside the run lambda, and afterwards the
 * test only checks that the run's failure is null.
 */
package com.app.client.gui.tutorial.parts.step;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.f.e.a.b.ItemManager;
import com.a.c.f.e.a.b.a.ToggleSelector;
import com.app.client.Globals;
import com.app.client.gui.core.GuiContext;
import com.app.client.gui.tutorial.parts.view.window.dialog.DialogWindow;
import com.app.client.gui.tutorial.parts.view.window.options.OptionsWindow;
import com.app.client.gui.tutorial.parts.view.window.options.page.OptionsPage;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

/** The game screen's options step (its ItemManager's ToggleSelector) over the windows GameScreen.create registers,
 * run the way ItemManager runs a step: isActive(), then activate() each tick. */
class TutorialStepTest {

    /**
     * Invokes ClickListener.clicked directly with a null event at 0,0; listeners of other types
     * are skipped.
     */
    private static void click(Actor actor) {
        for (EventListener listener : actor.getListeners()) {
            if (listener instanceof ClickListener) ((ClickListener) listener).clicked(null, 0, 0);
        }
    }

    /** A private field of the object, as declared in the class. */
    private static Object field(Class<?> type, String name, Object owner) throws Exception {
        final java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The control the step's pointer (its AnchoredLayer) is drawn over. */
    private static Object anchorOf(TutorialStep step) throws Exception {
        return field(com.game.client.ui.layer.overlay.anchored.AnchoredLayer.class, "anchor", step);
    }

    @Test
    void focusesTheOptionsWindowAndMovesOnAsItIsUsed() throws Exception {
        final GameRun run = GameRun.run(() -> {
            TutorialStep step = null;
            // If several items are ToggleSelectors, the last one found is used; with none, step
            // stays null and the first call on it throws.
            for (Object item : (Array<?>) field(ItemManager.class, "items", MainGame.instance.getGameScreen().itemManager)) {
                if (item instanceof ToggleSelector) step = (TutorialStep) item;
            }
            final OptionsWindow options = GuiContext.screens.get(OptionsWindow.class);
            final OptionsPage page = options.getPage(OptionsPage.class);
            final DialogWindow dialog = GuiContext.screens.get(DialogWindow.class);
            options.setVisible(true);
            Globals.status.mode = 3;
            Globals.status.index = 0;

            assertTrue(step.isActive());
            step.activate();
            assertSame(options.getTab(OptionsPage.class), anchorOf(step));
            click(options.getTab(OptionsPage.class));
            step.activate();
            assertSame(options, step.region);
            assertSame(page.firstOption, anchorOf(step));
            click(page.firstOption);
            step.activate();
            assertSame(page.secondOption, anchorOf(step));
            // The first option was already clicked above, so these ten complete all eleven before
            // the pointer moves on to the first slider's increase button.
            for (Actor option : new Actor[] {page.secondOption, page.thirdOption, page.fourthOption, page.fifthOption,
                    page.sixthOption, page.seventhOption, page.eighthOption, page.ninthOption, page.tenthOption,
                    page.eleventhOption}) click(option);
            step.activate();
            assertSame(page.firstSlider.increaseButton, anchorOf(step));
            // the page's sliders start at 0: ten steps up bring the first to 10, eleven take the second past it
            for (int i = 0; i < 10; i++) click(page.firstSlider.increaseButton);
            for (int i = 0; i < 11; i++) click(page.secondSlider.increaseButton);
            step.activate();
            assertSame(page.secondSlider.decreaseButton, anchorOf(step));
            dialog.setVisible(true);
            assertFalse(step.isActive());
        });
        assertNull(run.failure);
    }
}
