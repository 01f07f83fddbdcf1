package com.a.c.f.e.a.a.a;

import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.game.core.ui.screens.PanelStyle;
import com.game.core.ui.screens.hud.windows.tabs.TabbedPanel;

import java.util.function.BooleanSupplier;

/**
 * A tab window (TabbedPanel). Tabs come two ways: addTab with a condition adds the tab the first time the window
 * is shown with its condition holding (refreshTabs then runs on each showing); addItem adds a tab with a hint,
 * the line shown while it is chosen, from refreshRows, which also runs on each showing.
 */
public class TabbedActor extends TabbedPanel {
    protected final SpriteRenderer skin;
    /**
     * Each entry is {title, icon, content, condition} in that order. buildContent casts by these
     * indexes.
     */
    private final Array<Object[]> pending = new Array<>();
    private final Array<String> hints = new Array<>();

    public TabbedActor(SpriteRenderer skin, PanelStyle style) {
        super(skin, style);
        this.skin = skin;
    }

    protected TabbedActor(final SpriteRenderer renderer, final NinePatchCache frame) {
        super(renderer, PanelStyle.LIST, frame);
        this.skin = renderer;
    }

    public final void addTab(String title, String icon, Actor content, BooleanSupplier condition) {
        pending.add(new Object[] { title, icon, content, condition });
    }

    @Override
    protected void buildContent() {
        for (int i = 0; i < pending.size; i++) {
            final Object[] tab = pending.get(i);
            // A tab whose condition is false stays pending and is asked again at the next showing.
            if (((BooleanSupplier) tab[3]).getAsBoolean()) {
                addTab((String) tab[0], (String) tab[1], (Actor) tab[2]);
                // A blank hint per conditional tab keeps hint indexes aligned with tab indexes.
                hints.add("");
                // The index steps back so the entry that slides into i is not skipped.
                pending.removeIndex(i--);
            }
        }
        refreshRows();
        refreshTabs();
    }

    protected void refreshTabs() {
    }

    /** Runs each time the window is shown. */
    protected void refreshRows() {
    }

    /** Adds a tab: its button shows title, hint is the line shown for it while it is chosen, page its content. */
    public final void addItem(final String title, final String hint, final Actor content) {
        addTab(title, "", content);
        hints.add(hint);
        // The first tab added gets selected, so once any tab exists getSelectedHint has one to
        // read.
        if (getSelectedTab() < 0) {
            select(0);
        }
    }

    @Override
    public final void clearTabs() {
        super.clearTabs();
        // Hints are cleared with the tabs to keep the indexes aligned. pending is untouched, so
        // conditional tabs can be added again.
        hints.clear();
    }

    /** The hint of the tab chosen; empty while there is none. */
    public final String getSelectedHint() {
        final int selected = getSelectedTab();
        // A null hint also gives empty.
        return selected < 0 || hints.get(selected) == null ? "" : hints.get(selected);
    }
}
