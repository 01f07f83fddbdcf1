package com.game.app.screen.page.item.detail.part;

import com.badlogic.gdx.math.Vector2;
import com.game.app.screen.page.item.BaseItem;

/** Lays out a detail item: its size, and the points it covers from where the item stands. */
public final class DetailRenderer {
    private final BaseItem item;
    /**
     * Zero until set, so until then only the item's own corner counts as inside.
     */
    public float width;
    public float height;

    public DetailRenderer(BaseItem item) {
        this.item = item;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public boolean containsPoint(Vector2 point) {
        // Edges count as inside; for example, at x 10 with width 50, x from 10 to 60 inclusive
        // matches.
        return point.x >= item.getX() && point.x <= item.getX() + width
                && point.y >= item.getY() && point.y <= item.getY() + height;
    }
}
