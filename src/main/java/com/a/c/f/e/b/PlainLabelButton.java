package com.a.c.f.e.b;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.DrawDefaults;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;

final class PlainLabelButton extends ContrastTextButton {

    private OptionsDialog owner;

    PlainLabelButton(OptionsDialog owner,
                                    String label,
                                    SpriteRenderer fontStyle) {
        super(label, fontStyle);
        this.owner = owner;

    }

    @Override
    protected final void drawBackground() {
    }

    @Override
    protected final void drawLabel() {

        Canvas.draw(FontRegistry.bodyFont, this.text,
                this.getX() + this.getWidth() / 2.0f,
                    this.getY() + this.getHeight() / 2.0f,
                        DrawDefaults.textRegion,
                            24.0f,
                                Color.WHITE);
    }
}
