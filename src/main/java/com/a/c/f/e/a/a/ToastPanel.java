/*
 * Draws a one-line text panel near the top of the screen. Each frame it first prunes expired
 * timers from the shared records registry. It then asks that registry for its first description
 * and draws it in white body font, left-anchored at the panel's vertical midpoint. It draws
 * nothing when there is no description.
 */
package com.a.c.f.e.a.a;

import com.game.core.WorldConstants;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.c.PhysicsWorld;
import com.app.ui.fonts.FontRegistry;
import com.a.c.c.u.Timer;
import com.a.c.c.u.RecordRegistry;
import com.a.c.h.Utils;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

public final class ToastPanel extends SpriteActor {
    public ToastPanel(SpriteRenderer spriteRenderer) {
        super(spriteRenderer);
        // The width is fixed at 420, and y is measured down from the scaled world height, so the
        // panel stays near the top.
        this.setSize(420.0f, 60.0f);
        this.setPosition(109.0f, WorldConstants.scaledHeight - ((int) 9189931670596244017L ^ 0x5285), (int) 7933326726296264199L ^ 0x5e0d);
    }

    @Override
    public final void draw(Batch batch, float f) {
        final RecordRegistry records = PhysicsWorld.records;
        Gdx.graphics.getDeltaTime();
        final RecordRegistry registry = records;
        // The loop walks backward so that removeIndex does not shift entries that have not yet
        // been checked. For example, with three timers it visits indices 2, 1 and 0.
        for (int i = records.timers.size - (0x1e8c ^ (int) 6081730522143268493L); i >= 0; --i) {
            final Timer record = registry.timers.get(i);
            if (Utils.isTimeUp(record.time, record.offset)) {
                registry.timers.removeIndex(i);
            }
        }
        final String text;
        // A null description means nothing should show, so the method returns before any text is
        // drawn.
        if ((text = PhysicsWorld.records.describeFirst()) == null) {
            return;
        }
        renderer.drawText(FontRegistry.bodyFont, text, this.getX(), this.getY() + this.getHeight() / 2.0f, Anchor.LEFT,
            24.0f, Color.WHITE);
    }
}
