/*
 * Builds the whole scenario once in @BeforeAll. It adds an enabled and a disabled TabItem to the
 * session entries, shows the HUD's TabPanel, and walks its actor tree for button captions and
 * TabRow labels. It then clicks the second button while its entry is disabled, enables the entry,
 * hides and reshows the panel, and clicks the same button again, recording the selected tab after
 * each click. The two tests only assert on these static results.
 */
package com.game.core.ui.panels.menu.entries.tabs.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.game.client.GameRun;
import com.game.client.MainGame;
import com.game.core.model.tabs.TabItem;
import com.game.core.ui.panels.menu.entries.tabs.pages.rows.TabRow;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The tab panel, found in the game screen's HudLayer: shown, it has a tab per session entry; a tab click shows its page while its entry is enabled. */
class TabPanelTest {
    /**
     * Both lists fill in the depth-first order that collect visits actors, so their order follows
     * the panel's tree.
     */
    private static final List<String> captions = new ArrayList<>(), rows = new ArrayList<>();
    private static int tabs, afterDisabledClick, afterEnabledClick;
    private static Throwable failure;

    @BeforeAll
    static void start() throws Exception {
        final GameRun run = GameRun.run(() -> {
            final TabItem open = entry("open", true), closed = entry("closed", false);
            SpriteRenderer.session.entries.add(open);
            SpriteRenderer.session.entries.add(closed);
            final TabPanel panel = MainGame.instance.getGameScreen().hudLayer.get(TabPanel.class);
            panel.setVisible(true);
            tabs = panel.getTabCount();
            final Array<ContrastTextButton> buttons = new Array<>();
            collect(panel, buttons);
            for (ContrastTextButton button : buttons) captions.add(button.getCaption());
            // Index 1 is the second button in visit order, which the caption assertion shows is
            // the "closed" tab.
            clicked(buttons.get(1));
            afterDisabledClick = panel.getSelectedTab();
            closed.enabled = true;
            panel.setVisible(false);
            panel.setVisible(true);
            // This clicks the button collected before the reshow, so the expected selection of 1
            // also shows that reshowing keeps that button tied to its tab.
            clicked(buttons.get(1));
            afterEnabledClick = panel.getSelectedTab();
        });
        failure = run.failure;
    }

    private static TabItem entry(String label, boolean enabled) {
        final TabItem item = new TabItem();
        item.label = label;
        item.enabled = enabled;
        return item;
    }

    private static void collect(Actor actor, Array<ContrastTextButton> buttons) {
        if (actor instanceof ContrastTextButton) buttons.add((ContrastTextButton) actor);
        if (actor instanceof TabRow) rows.add(((TabRow) actor).getState().label);
        // The recursion is pre-order: a match is recorded before its own children, and a TabRow
        // nested inside groups is still found.
        if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) collect(child, buttons);
    }

    private static void clicked(Actor button) {
        for (EventListener listener : button.getListeners()) {
            // Calling clicked directly runs the listener's click handler with a blank event at
            // 0,0. It skips touch-down, touch-up and stage hit testing.
            if (listener instanceof ClickListener) ((ClickListener) listener).clicked(new InputEvent(), 0, 0);
        }
    }

    @Test
    void shownItHasATabAndAPagePerSessionEntry() {
        assertNull(failure);
        assertEquals(2, tabs);
        assertEquals(List.of("open", "closed"), captions);
        assertEquals(List.of("open", "closed"), rows);
    }

    @Test
    void aTabClickShowsItsPageOnlyWhileItsEntryIsEnabled() {
        assertNull(failure);
        assertEquals(0, afterDisabledClick);
        assertEquals(1, afterEnabledClick);
    }
}
