package com.game.core.ui.screens.hud.windows.tabs;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.c.f.e.a.a.a.Panel;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.game.core.WorldConstants;
import com.game.core.ui.screens.PanelStyle;
import com.game.engine.gui.widgets.common.ContrastTextButton;

/**
 * A HUD window of tabs: a column of tab buttons (title and icon) beside the content of the selected tab.
 * Each time the window is shown, buildContent() lets the subclass add its tabs; the first tab is selected
 * until another one is clicked.
 */
public class TabbedPanel extends Panel {
    public final PanelStyle style;
    private final Table tabList = new Table().top();
    private final Stack pages = new Stack();
    private final Array<Actor> contents = new Array<>();
    private final ButtonGroup<TabButton> group = new ButtonGroup<>();
    /**
     * -1 while no tab is selected: at start and after clearTabs().
     */
    private int selected = -1;

    public TabbedPanel(SpriteRenderer renderer, PanelStyle style) {
        this(renderer, style, null);
    }

    public TabbedPanel(SpriteRenderer renderer, PanelStyle style, com.a.a.c.NinePatchCache frame) {
        // The point passed is half the scaled world width and height, aligned with Align.center.
        super(renderer, frame, WorldConstants.scaledWidth / 2.0F, WorldConstants.scaledHeight / 2.0F, Align.center, 1034.0F, 796.0F);
        this.style = style;
        // With the default minimum of 1 the group would check the first button added; 0 leaves
        // checking to select().
        group.setMinCheckCount(0);
        // The tab column is 300 wide and scrolls when the tabs grow taller than the window.
        add(new ScrollPane(tabList)).width(300.0F).growY().pad(20.0F);
        add(pages).grow().pad(20.0F);
    }

    /** Runs as the window is shown, before a tab is selected: the subclass adds the tabs it lacks. */
    protected void buildContent() {
    }

    /**
     * super.hide() runs first, then buildContent(), on every call, so a subclass must skip tabs it
     * already has. Tab 0 is selected only while none is, so a chosen tab stays chosen.
     */
    @Override
    protected void hide() {
        super.hide();
        buildContent();
        if (selected < 0 && contents.size > 0) {
            select(0);
        }
    }

    public final int getTabCount() {
        return contents.size;
    }

    public final int getSelectedTab() {
        return selected;
    }

    public final void addTab(String title, String icon, Actor content) {
        // The index is the count before adding, so button i, page i and contents[i] stay in step.
        final TabButton button = new TabButton(contents.size, title, icon);
        group.add(button);
        tabList.add(button).height(80.0F).growX().space(10.0F).row();
        // Every page starts hidden; only select() shows one.
        content.setVisible(false);
        pages.add(content);
        contents.add(content);
    }

    /** The contents of the tabs, in tab order. */
    public final Array<Actor> getShowables() {
        return contents;
    }

    /** Takes every tab off. */
    public void clearTabs() {
        // Copies the list first, since removing buttons while walking the group's own array would
        // skip some.
        for (TabButton button : new Array<>(group.getButtons())) {
            group.remove(button);
        }
        tabList.clearChildren();
        pages.clearChildren();
        contents.clear();
        // Back to -1, so the next hide() selects tab 0 again.
        selected = -1;
    }

    /** Shows the content of the tab at index and hides the others'. */
    public final void select(int index) {
        // index must be 0 to tab count - 1; out of range, every page is hidden and the button
        // lookup then throws.
        selected = index;
        for (int i = 0; i < contents.size; i++) {
            contents.get(i).setVisible(i == index);
        }
        // The group allows one checked button at a time, so this unchecks the previous one.
        group.getButtons().get(index).setChecked(true);
    }

    /** Gives the tab at index another icon and title. */
    public final void setTab(int index, String icon, String title) {
        final TabButton button = group.getButtons().get(index);
        button.icon = icon;
        button.setCaption(title);
    }

    /** Lets the tab at index be clicked or not. */
    public final void setTabEnabled(int index, boolean enabled) {
        // Disabling alone does not stop added listeners; the click listener checks isDisabled()
        // itself.
        group.getButtons().get(index).setDisabled(!enabled);
    }

    private final class TabButton extends ContrastTextButton {
        private String icon;

        /**
         * index is fixed at creation; buttons go only all at once, in clearTabs().
         */
        TabButton(final int index, String title, String icon) {
            super(title, 22.0F, TabbedPanel.this.renderer);
            this.icon = icon;
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!isDisabled()) {
                        select(index);
                    }
                }
            });
        }

        @Override
        protected void drawBackground() {
            super.drawBackground();
            // A yellow frame, 3 wide, marks the selected tab.
            if (isChecked()) {
                renderer.getShapes().drawRect(getX(), getY(), getWidth(), getHeight(), com.badlogic.gdx.graphics.Color.YELLOW, 3.0F);
            }
            // The icon square is the button height less 16, drawn 8 in from the left at mid
            // height; an 80-high row gives a 64 square.
            renderer.draw(TextureLoader.load(icon), getX() + 8.0F, getY() + getHeight() / 2.0F, getHeight() - 16.0F, getHeight() - 16.0F, Anchor.LEFT);
        }
    }
}
