package com.game.client.ui.widgets.screens.game.buttons;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.c.c.j.Item;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.engine.gui.widgets.common.ThemedButton;

/**
 * A slot of the level-select frame: shows its target image and holds the item put in it; its indicator
 * (TextStrings) plays the last result over the slot.
 */
public final class TextBuilder extends ThemedButton {

    /** The animated mark over the slot: it plays the last result's look (won or lost) and its sound. */
    public final com.game.text.TextStrings indicator = new com.game.text.TextStrings(this);
    private TextureRegion target;
    private Item item;

    public TextBuilder(SpriteRenderer renderer) {
        super(renderer);
    }

    /** Shows the image named name in the slot. */
    public TextBuilder setTarget(String name) {
        // Loads the image again on every call; nothing is cached here.
        target = TextureLoader.load(name);
        return this;
    }

    public Item getItem() {
        return item;
    }

    /**
     * Setting the item does not change the shown image.
     */
    public void setItem(Item item) {
        this.item = item;
    }

    @Override
    protected void drawBackground() {
        // Drawn first so the target image covers the button background.
        super.drawBackground();
        // With no target set, only the background and the indicator draw.
        if (target != null) {
            renderer.draw(target, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        }
        // The indicator is placed last, over the image, on every draw.
        indicator.place(renderer);
    }
}
