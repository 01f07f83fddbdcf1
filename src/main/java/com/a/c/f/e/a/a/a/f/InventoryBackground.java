package com.a.c.f.e.a.a.a.f;

import com.a.a.c.SpriteRenderer;
import com.game.core.WorldConstants;
import com.game.engine.gui.widgets.common.SpriteActor;

/** The backdrop under the inventory panel of the inventory screen view: it spans the screen. */
public final class InventoryBackground extends SpriteActor {
    public InventoryBackground(SpriteRenderer renderer) {
        super(renderer);
        // Sized once at construction; later changes to the scaled size are not picked up.
        setSize(WorldConstants.scaledWidth, WorldConstants.scaledHeight);
    }
}
