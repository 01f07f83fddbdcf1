package com.game.client.ui.screen.menu.panel.settings;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.app.ui.fonts.FontRegistry;
import com.game.client.ui.screen.PanelType;
import com.game.client.view.ui.actor.TextActor;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.function.BooleanSupplier;

/** A settings page: one row (title, note, options) per group of options that applies here. */
public class SettingsPanel extends ParentFirstVisibilityActor {
    public final PanelType type;

    public SettingsPanel(SpriteRenderer renderer, PanelType type) {
        super(renderer);
        this.type = type;
        // Rows stack from the top with 20 units of padding on every side.
        top().pad(20.0f);
    }

    /** Adds the group only when its condition holds (e.g. the platform it is meant for). */
    protected final void addPlatformChildren(String title, String note, Actor options, BooleanSupplier condition) {
        // The condition is checked once, when the group is added. A later change does not add or
        // remove the row.
        if (!condition.getAsBoolean()) {
            return;
        }
        // Each row is 30 + 22 + 60 = 112 units tall, plus 10 units of spacing around the options.
        add(new TextActor(title, renderer, FontRegistry.headerFont)).height(30.0f).growX().row();
        add(new TextActor(note, renderer, FontRegistry.bodyFont)).height(22.0f).growX().row();
        add(options).height(60.0f).growX().space(10.0f).row();
    }
}
