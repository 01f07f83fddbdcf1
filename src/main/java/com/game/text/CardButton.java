package com.game.text;

import com.a.a.c.Anchor;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.c.c.j.Item;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.game.engine.gui.widgets.common.ThemedButton;

/**
 * A checkable square card of the card-selection panel: its frame (the checked frame while selected) and
 * the icon of the card it was last given with drawCard.
 */
public final class CardButton extends ThemedButton {

    /** The frames a card is drawn in (names hidden: blank placeholders). */
    public static final class CardStyle {
        public static final CardStyle style = new CardStyle("", "");

        final String frame;
        final String checkedFrame;

        CardStyle(String frame, String checkedFrame) {
            this.frame = frame;
            this.checkedFrame = checkedFrame;
        }
    }

    private final CardStyle style;
    private Item card;

    public CardButton(SpriteRenderer renderer, CardStyle style) {
        super(renderer);
        this.style = style;
    }

    /** Shows this card from now on. */
    public void drawCard(Item card) {
        this.card = card;
    }

    public Item getCard() {
        return card;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The gray tint covers both frame and icon while pressed; resetColor at the end undoes it
        // so the next actor is not tinted.
        if (isPressed()) {
            renderer.setColor(Color.GRAY);
        }
        // The frame is picked from the checked state on every draw, so toggling needs nothing
        // else.
        renderer.draw(NinePatchCache.get(isChecked() ? style.checkedFrame : style.frame, 10), getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
        // With no card, only the frame is drawn.
        if (card != null) {
            renderer.draw(TextureLoader.load(card.definition.iconName), getX() + getWidth() / 2f, getY() + getHeight() / 2f, Anchor.CENTER);
        }
        renderer.resetColor();
    }
}
