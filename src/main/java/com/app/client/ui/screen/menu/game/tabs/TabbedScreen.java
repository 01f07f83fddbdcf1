package com.app.client.ui.screen.menu.game.tabs;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.a.a.a.TabbedActor;
import com.app.client.ui.screen.ScreenIds;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.core.ui.screens.PanelStyle;

import java.util.function.BooleanSupplier;

/** A screen of tabs known by its id (a TabbedActor); a conditional tab is added the first time the screen is shown with its condition holding. */
public class TabbedScreen extends TabbedActor {
    public final ScreenIds id;
    protected final SpriteRenderer context;

    public TabbedScreen(SpriteRenderer context, ScreenIds id) {
        // Every tabbed screen uses the LIST panel style. context is kept so that subclasses can
        // build tab content with the same renderer.
        super(context, PanelStyle.LIST);
        this.context = context;
        this.id = id;
    }

    /**
     * This is final so subclasses cannot change it. The condition goes to addTab unevaluated.
     */
    public final void addConditionalTab(String title, String icon, Actor content, BooleanSupplier condition) {
        addTab(title, icon, content, condition);
    }
}
