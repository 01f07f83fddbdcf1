package com.a.c.f.e.a.a.a.y.a.a;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** The owner of TintedButtonPool: a list of pooled items built on its renderer. */
final class TintedButtons extends Table {
    /** The renderer the pooled items are built with. */
    final SpriteRenderer renderer;
    final TintedButtonPool items = new TintedButtonPool(this);

    TintedButtons(SpriteRenderer renderer) {
        this.renderer = renderer;
    }

    /** One pooled item of the list. */
    final class PooledItem extends ParentFirstVisibilityActor {
        PooledItem(SpriteRenderer renderer) {
            super(renderer);
        }
    }
}
