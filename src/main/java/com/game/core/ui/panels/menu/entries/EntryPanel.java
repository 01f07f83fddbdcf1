package com.game.core.ui.panels.menu.entries;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.a.a.a.TabbedActor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.game.core.ui.screens.PanelStyle;

/** A tab window whose entries (a tab with its hint and page) can be chosen only while their check holds, looked at each time the window is shown. */
public class EntryPanel extends TabbedActor {
    /** Whether an entry can be chosen now. */
    public interface EnabledCheck {
        boolean isEnabled();
    }

    /**
     * One check per tab, at the tab's index; a null check leaves that entry always enabled.
     */
    private final Array<EnabledCheck> checks = new Array<>();

    public EntryPanel(SpriteRenderer skin) {
        super(skin, PanelStyle.LIST);
    }

    /** Adds an entry: its tab shows title (and icon, when there is one), hint is the line shown while it is chosen, page its content. */
    protected final void addEntry(String title, String hint, Actor page, String icon, EnabledCheck check) {
        addItem(title, hint, page);
        // Grows checks to the tab count, so the last tab's index exists; slots of tabs added
        // without addEntry stay null.
        checks.setSize(getTabCount());
        checks.set(getTabCount() - 1, check);
        if (icon != null) {
            setTab(getTabCount() - 1, icon, title);
        }
    }

    @Override
    protected void refreshTabs() {
        // Tabs beyond the end of checks are left as they are.
        for (int i = 0; i < checks.size; i++) {
            setTabEnabled(i, checks.get(i) == null || checks.get(i).isEnabled());
        }
    }
}
