/*
 * Pooled label data: setLabel fills the text, style and colour for a use, and reset clears text
 * and style and returns the colour to white, ready for reuse.
 */
package com.app.game.world.entity.body.label;

import com.app.core.util.Pool;
import com.badlogic.gdx.graphics.Color;

/** A pooled body label: its text, drawn plain, filled or outlined in a colour. */
public class Label implements Pool.Poolable {
    public enum STYLES {
        PLAIN, FILLED, OUTLINED
    }

    public static final Pool<Label> POOL = new Pool<Label>() {
        @Override
        protected Label newObject() {
            return new Label();
        }
    };

    public String text;
    public STYLES style;
    public final Color color = new Color();

    public void setLabel(String text, STYLES style, Color color) {
        this.text = text;
        this.style = style;
        // Copies the given colour's components into the label's own Color, so later changes to the
        // caller's Color don't reach the label.
        this.color.set(color);
    }

    @Override
    public void reset() {
        text = null;
        style = null;
        color.set(Color.WHITE);
    }
}
