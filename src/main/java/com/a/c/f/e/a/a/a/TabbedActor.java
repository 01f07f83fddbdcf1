package com.a.c.f.e.a.a.a;

import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.game.core.WorldConstants;
import com.game.engine.gui.widgets.common.ContrastTextButton;

/**
 * A window of tabs: a row of tab buttons over the page of the tab chosen (the first one added, until another
 * is clicked). Each time the window is shown it calls refreshRows, where a subclass builds or updates its tabs.
 */
public abstract class TabbedActor extends Panel {
    private final Table tabBar = new Table();
    private final Container<Actor> page = new Container<>();
    private final Array<Actor> pages = new Array<>();
    private final Array<String> hints = new Array<>();
    private int selected = -1;

    protected TabbedActor(final SpriteRenderer renderer, final NinePatchCache frame) {
        super(renderer, frame, WorldConstants.scaledWidth / 2f, WorldConstants.scaledHeight / 2f, Align.center, 1009f, 643f);
        top().pad(20f);
        add(tabBar).left().row();
        add(page.fill()).grow();
    }

    /** Runs each time the window is shown. */
    protected void refreshRows() {
    }

    @Override
    protected void layoutTabs() {
        refreshRows();
    }

    public final int getTabCount() {
        return pages.size;
    }

    /** Adds a tab: its button shows title, hint is the line shown for it while it is chosen, page its content. */
    public final void addItem(final String title, final String hint, final Actor content) {
        final int index = pages.size;
        pages.add(content);
        hints.add(hint);
        final ContrastTextButton tab = new ContrastTextButton(title, renderer);
        tab.addListener(new ClickListener() {
            @Override
            public void clicked(final InputEvent event, final float x, final float y) {
                select(index);
            }
        });
        tabBar.add(tab).size(160f, 50f).space(5f);
        if (selected < 0) {
            select(index);
        }
    }

    /** The pages of the tabs, in tab order. */
    public final Array<Actor> getShowables() {
        return pages;
    }

    /** Takes every tab off. */
    public final void clearTabs() {
        pages.clear();
        hints.clear();
        tabBar.clearChildren();
        page.setActor(null);
        selected = -1;
    }

    public final void select(final int index) {
        selected = index;
        page.setActor(pages.get(index));
    }

    /** The hint of the tab chosen; empty while there is none. */
    public final String getSelectedHint() {
        return selected < 0 || hints.get(selected) == null ? "" : hints.get(selected);
    }
}
