package com.app.client.gui.tutorial.parts.step;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.a.c.f.e.a.b.ItemManager;
import com.app.client.Globals;
import com.app.client.gui.core.GuiContext;
import com.app.client.gui.tutorial.parts.view.window.NoticeWindow;
import com.app.client.gui.tutorial.parts.view.window.dialog.DialogWindow;
import com.app.client.gui.tutorial.parts.view.window.menu.MenuWindow;
import com.app.client.gui.tutorial.parts.view.window.options.OptionsWindow;
import com.app.client.gui.tutorial.parts.view.window.options.page.OptionsPage;
import com.app.core.game.state.GameContext;
import com.app.core.game.ui.guide.widgets.actors.status.StatusActor;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import java.lang.reflect.Field;
import org.junit.jupiter.api.Test;

/** The game screen as MainGame shows it runs its guided steps each frame: the options step follows the window it names. */
class GameScreenStepsTest {

    private static Object running(ItemManager steps) throws Exception {
        final Field current = ItemManager.class.getDeclaredField("current");
        current.setAccessible(true);
        return current.get(steps);
    }

    @Test
    void theOptionsStepRunsEachFrameAndStopsWhenADialogShows() throws Exception {
        final Object[] seen = new Object[6];
        final GameRun run = GameRun.run(() -> {
            final MainGame game = MainGame.instance;
            final OptionsWindow options = new OptionsWindow();
            final OptionsPage page = new OptionsPage(9, 11);
            options.addPage(page);
            final DialogWindow dialog = new DialogWindow();
            dialog.setVisible(false);
            final NoticeWindow notice = new NoticeWindow();
            notice.setVisible(false);
            GuiContext.screens.add(options);
            GuiContext.screens.add(new MenuWindow(new Actor()));
            GuiContext.screens.add(dialog);
            GuiContext.screens.add(notice);
            GameContext.locator.add(new StatusActor()); // the guide step before it waits while a status shows
            Globals.status.mode = 3;
            Globals.status.index = 0;
            game.showGameScreen();
            game.render();
            final ItemManager steps = game.getGameScreen().itemManager;
            final TutorialStep step = (TutorialStep) running(steps);
            seen[0] = step.anchor;
            seen[1] = options.getTab(OptionsPage.class);
            for (EventListener listener : options.getTab(OptionsPage.class).getListeners())
                if (listener instanceof ClickListener) ((ClickListener) listener).clicked(null, 0, 0);
            game.render();
            seen[2] = step.anchor;
            seen[3] = page.firstOption;
            seen[4] = step.region;
            dialog.setVisible(true);
            game.render();
            seen[5] = running(steps);
            assertSame(options, seen[4]);
        });
        assertNull(run.failure);
        assertSame(seen[1], seen[0]);
        assertSame(seen[3], seen[2]);
        assertNull(seen[5]);
    }
}
