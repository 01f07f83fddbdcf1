package com.game.ui.screens.menu.panels.common.base;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.a.a.a.Panel;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;
import com.game.core.WorldConstants;
import com.game.ui.screens.menu.PanelStyles;

/** Menu panel of the style's size, centred on the screen, with its title at the top; owner3 is the renderer its pages draw with. */
public class BasePanel extends Panel {
    protected final SpriteRenderer owner3;
    protected final String title;

    public BasePanel(SpriteRenderer renderer, PanelStyles style, String title) {
        // Anchored by its centre at half the scaled width and height, so it sits mid-screen
        // whatever its size.
        super(renderer, null, WorldConstants.scaledWidth / 2f, WorldConstants.scaledHeight / 2f, Align.center, style.width, style.height);
        this.owner3 = renderer;
        this.title = title;
    }

    @Override
    protected void drawTitle() {
        // The title is centred 20 below the top edge.
        renderer.drawText(FontRegistry.headerFont, title, getX() + getWidth() / 2f, getY() + getHeight() - 20f, Anchor.CENTER, 30f, Color.WHITE);
    }
}
