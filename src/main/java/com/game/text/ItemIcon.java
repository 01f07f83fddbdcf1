/*
 * Draws its item's icon over the actor's bounds, with the count when showCount is set; withFlag
 * returns this so it can chain after construction.
 */
package com.game.text;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.c.c.j.Item;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.game.client.view.ui.actor.RenderedActor;

/** An item's icon over the actor's bounds; withFlag(true) also draws its count in the corner. */
public final class ItemIcon extends RenderedActor {
    private Item item;
    private boolean showCount;

    public ItemIcon(SpriteRenderer renderer) {
        super(renderer);
    }

    public ItemIcon withFlag(boolean showCount) {
        this.showCount = showCount;
        return this;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // With no item or no definition nothing is drawn, the count included.
        if (item == null || item.definition == null) {
            return;
        }
        renderer.draw(TextureLoader.load(item.definition.iconName), getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        if (showCount) {
            // Right-anchored 4 units in from the right edge and 14 up, size 18: on an actor at x
            // 0, width 64, the count ends at x 60.
            renderer.drawText(FontRegistry.bodyFont, "" + item.count, getX() + getWidth() - 4, getY() + 14, Anchor.RIGHT, 18, Color.WHITE);
        }
    }
}
