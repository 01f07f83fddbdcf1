package com.game.client.ui.widget.ingame.hud.slot;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.c.c.j.Item;
import com.badlogic.gdx.graphics.Color;
import com.game.engine.gui.widgets.common.ThemedButton;

/**
 * An equipment slot: shows its item's icon, or the slot's own picture while it is empty; owner is the
 * slot's mark, drawn as a frame while it is active.
 */
public class SlotIcon extends ThemedButton {
    public final Mark owner = new Mark();
    private String entry = "";
    private Item item;

    public SlotIcon(SpriteRenderer renderer) {
        super(renderer);
    }

    /**
     * Sets only the picture shown while the slot is empty; the item is kept.
     */
    public SlotIcon setEntry(String picture) {
        entry = picture;
        return this;
    }

    /**
     * Sets only the item; the empty-slot picture is kept for when the item goes.
     */
    public SlotIcon setEntry(Item item) {
        this.item = item;
        return this;
    }

    public Item getItem() {
        return item;
    }

    @Override
    protected void drawBackground() {
        if (isPressed()) {
            // The gray tint marks a pressed slot.
            renderer.setColor(Color.GRAY);
        }
        // An item with no definition counts as empty, so the slot picture shows.
        final boolean shown = item != null && item.definition != null;
        renderer.draw(TextureLoader.load(shown ? item.definition.iconName : entry), getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        // Reset so the gray tint does not reach later draws.
        renderer.resetColor();
        if (owner.active) {
            // The 3-wide gold frame is drawn after the icon, so it lies on top.
            renderer.getShapes().drawRect(getX(), getY(), getWidth(), getHeight(), Color.GOLD, 3f);
        }
    }

    /** Whether the slot is marked active. */
    public static final class Mark {
        public boolean active;

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
