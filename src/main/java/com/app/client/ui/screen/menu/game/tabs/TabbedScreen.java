package com.app.client.ui.screen.menu.game.tabs;

import com.a.a.c.SpriteRenderer;
import com.app.client.ui.screen.ScreenIds;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.game.core.ui.screens.PanelStyle;
import com.game.core.ui.screens.hud.windows.tabs.TabbedPanel;

import java.util.function.BooleanSupplier;

/**
 * A screen of tabs (the tab window of TabbedPanel) known by its id. A conditional tab is added the first
 * time the screen is shown with its condition holding.
 */
public class TabbedScreen extends TabbedPanel {
    public final ScreenIds id;
    protected final SpriteRenderer context;
    private final Array<ConditionalTab> pending = new Array<>();

    public TabbedScreen(SpriteRenderer context, ScreenIds id) {
        super(context, PanelStyle.LIST);
        this.context = context;
        this.id = id;
    }

    public final void addConditionalTab(String title, String icon, Actor content, BooleanSupplier condition) {
        pending.add(new ConditionalTab(title, icon, content, condition));
    }

    @Override
    protected void buildContent() {
        for (int i = 0; i < pending.size; i++) {
            final ConditionalTab tab = pending.get(i);
            if (tab.condition.getAsBoolean()) {
                addTab(tab.title, tab.icon, tab.content);
                pending.removeIndex(i--);
            }
        }
    }

    private static final class ConditionalTab {
        final String title;
        final String icon;
        final Actor content;
        final BooleanSupplier condition;

        ConditionalTab(String title, String icon, Actor content, BooleanSupplier condition) {
            this.title = title;
            this.icon = icon;
            this.content = content;
            this.condition = condition;
        }
    }
}
