package com.app.client.gui.tutorial.parts.step;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.a.c.f.e.a.b.a.ToggleSelector;
import com.app.client.Globals;
import com.app.client.gui.core.GuiContext;
import com.app.client.gui.tutorial.parts.view.window.NoticeWindow;
import com.app.client.gui.tutorial.parts.view.window.dialog.DialogWindow;
import com.app.client.gui.tutorial.parts.view.window.menu.MenuWindow;
import com.app.client.gui.tutorial.parts.view.window.options.OptionsWindow;
import com.app.client.gui.tutorial.parts.view.window.options.page.OptionsPage;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import org.junit.jupiter.api.Test;

/** The options step run the way ItemManager runs a step: isActive(), then activate() each tick. */
class TutorialStepTest {

    private static void click(Actor actor) {
        for (EventListener listener : actor.getListeners()) {
            if (listener instanceof ClickListener) ((ClickListener) listener).clicked(null, 0, 0);
        }
    }

    /** The control the step's pointer (its AnchoredLayer) is drawn over. */
    private static Object anchorOf(TutorialStep step) throws Exception {
        final java.lang.reflect.Field anchor = com.game.client.ui.layer.overlay.anchored.AnchoredLayer.class.getDeclaredField("anchor");
        anchor.setAccessible(true);
        return anchor.get(step);
    }

    @Test
    void focusesTheOptionsWindowAndMovesOnAsItIsUsed() throws Exception {
        Gdx.files = new HeadlessFiles(); // tables lay out their cells with Gdx.files set
        final GuiContext context = new GuiContext() {};
        final OptionsWindow options = new OptionsWindow();
        final OptionsPage page = new OptionsPage(9, 11);
        options.addPage(page);
        final DialogWindow dialog = new DialogWindow();
        dialog.setVisible(false);
        final NoticeWindow notice = new NoticeWindow();
        notice.setVisible(false);
        context.screens.add(options);
        context.screens.add(new MenuWindow(new Actor()));
        context.screens.add(dialog);
        context.screens.add(notice);
        Globals.status.mode = 3;
        Globals.status.index = 0;
        final TutorialStep step = new ToggleSelector(context);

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
        for (Actor option : new Actor[] {page.secondOption, page.thirdOption, page.fourthOption, page.fifthOption,
                page.sixthOption, page.seventhOption, page.eighthOption, page.ninthOption, page.tenthOption,
                page.eleventhOption}) click(option);
        step.activate();
        assertSame(page.firstSlider.increaseButton, anchorOf(step));
        click(page.firstSlider.increaseButton);
        step.activate();
        assertSame(page.secondSlider.decreaseButton, anchorOf(step));
        dialog.setVisible(true);
        assertFalse(step.isActive());
    }
}
