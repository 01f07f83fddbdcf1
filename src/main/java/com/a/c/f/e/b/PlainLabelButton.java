/*
 * Text button with no background that draws its caption in white at size 24 in the body font,
 * anchored at the exact centre; unlike LabelledTextButton, it draws no sprite and has no pressed
 * tint.
 */
package com.a.c.f.e.b;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class PlainLabelButton extends ContrastTextButton {

    private Actor owner;

    PlainLabelButton(Actor owner,
                                    String label,
                                    SpriteRenderer fontStyle) {
        super(label, fontStyle);
        this.owner = owner;

    }

    /**
     * Drawing nothing here leaves only the caption visible in every state, pressed or not.
     */
    @Override
    protected final void drawBackground() {
    }

    @Override
    protected final void drawContrastCaption() {

        // Exact halves of the width and height put the centre anchor at the middle of the button's
        // bounds.
        renderer.drawText(FontRegistry.bodyFont, this.caption,
                this.getX() + this.getWidth() / 2.0f,
                    this.getY() + this.getHeight() / 2.0f,
                        Anchor.CENTER,
                            24.0f,
                                Color.WHITE);
    }
}
