/*
 * Shows one catalog item. The constructor lays out the item's wrapped description under a 200-unit
 * top gap, and draw paints the item's picture and name into that gap through the renderer before
 * the table draws the description. A null description or name shows as empty text.
 */
package com.game.core.ui.screens.hud.windows.tabs.catalog.entries;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.app.cache.ItemRegistry;
import com.app.game.client.fonts.FontLoader;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Align;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.github.tommyettinger.textra.TextraLabel;

/** The catalog's page of one item: its picture and name above its description. */
public final class ItemEntryView extends SpriteActor {
    public final ItemRegistry item;

    public ItemEntryView(SpriteRenderer renderer, ItemRegistry item) {
        super(renderer);
        this.item = item;
        final TextraLabel description = new TextraLabel(item.description == null ? "" : item.description,
                FontLoader.getFontWithLineHeight(FontRegistry.bodyFont, 22, 2.5F));
        description.setWrap(true);
        description.setAlignment(Align.topLeft);
        top().add(description).growX().padTop(200.0F);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The picture is a 160 square whose bottom sits 180 below the top, so it spans from 20 to
        // 180 below the top edge, inside the gap.
        renderer.draw(TextureLoader.load(item.texture), getX() + 20.0F, getY() + getHeight() - 180.0F, 160.0F, 160.0F, Anchor.BOTTOM_LEFT);
        renderer.drawText(FontRegistry.labelFont, item.name == null ? "" : item.name, getX() + 200.0F, getY() + getHeight() - 60.0F, Anchor.LEFT, 30.0F, Color.WHITE);
        super.draw(batch, parentAlpha);
    }
}
