/*
 * Component that draws one white string, held in the public text field and set from outside, using
 * the label font; its density and dispose hooks do nothing, so text is its only state.
 */
package com.app.game.screen.main.parts.label.view;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.app.game.screen.main.parts.label.LabelController;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.game.core.WorldConstants;
import com.game.core.world.actors.Component;

/** Draws its controller's text centred near the top of the screen; no text, nothing drawn. */
public final class LabelView extends Component {
    public String text;

    public LabelView(final LabelController controller) {
        super(controller.getGame());
    }

    @Override
    protected void setDensity(final float delta) {
    }

    @Override
    protected void draw(final SpriteRenderer renderer) {
        // Only a null text skips drawing; an empty string still reaches drawText.
        if (text != null) {
            renderer.drawText(FontRegistry.labelFont, text, WorldConstants.scaledWidth / 2f, WorldConstants.scaledHeight - 40f,
                    Anchor.CENTER, 24f, Color.WHITE);
        }
    }

    @Override
    protected void dispose() {
    }
}
