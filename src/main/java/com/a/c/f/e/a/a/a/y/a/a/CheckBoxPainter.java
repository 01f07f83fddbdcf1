package com.a.c.f.e.a.a.a.y.a.a;

import com.a.a.c.SpriteRenderer;
import com.a.a.f.ShapePainter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.engine.gui.widgets.common.ThemedButton;

/** The option dialog's sound box: a click toggles it; it is drawn as a frame, filled while checked. */
final class CheckBoxPainter extends ThemedButton {
    private final Actor holder;

    CheckBoxPainter(Actor holder, SpriteRenderer renderer) {
        super(renderer);
        this.holder = holder;
    }

    @Override
    protected void drawBackground() {
        ShapePainter shapes = renderer.getShapes();
        // The frame is 2 wide and the fill is inset 8 on each side; a 40 by 40 box gets a 24 by 24
        // fill.
        shapes.drawRect(getX(), getY(), getWidth(), getHeight(), Color.WHITE, 2.0f);
        if (isChecked()) {
            shapes.fillRect(getX() + 8, getY() + 8, getWidth() - 16, getHeight() - 16, Color.WHITE);
        }
    }
}
