package com.game.client.ui.widgets.screens.game.buttons;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.c.c.j.Item;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.engine.gui.widgets.common.ThemedButton;

/**
 * A slot of the level-select frame: shows its target image and holds the item put in it; its indicator
 * marks the slot the last result went to.
 */
public final class TextBuilder extends ThemedButton {

    /** Lit on the slot the last result went to. */
    public static final class Indicator {
        private boolean active;

        public void setActive(boolean active) {
            this.active = active;
        }
    }

    public final Indicator indicator = new Indicator();
    private TextureRegion target;
    private Item item;

    public TextBuilder(SpriteRenderer renderer) {
        super(renderer);
    }

    /** Shows the image named name in the slot. */
    public TextBuilder setTarget(String name) {
        target = TextureLoader.load(name);
        return this;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    @Override
    protected void drawBackground() {
        super.drawBackground();
        if (target != null) {
            renderer.draw(target, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        }
        if (indicator.active) {
            renderer.getShapes().drawRect(getX(), getY(), getWidth(), getHeight(), Color.YELLOW, 4f);
        }
    }
}
