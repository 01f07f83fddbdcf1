package com.a.c.f.e.a.a;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.utils.Align;
import com.game.core.WorldConstants;
import com.game.engine.gui.widgets.common.ThemedButton;

/** The HUD button that opens the tile overlay (TileClickListener), or says the resources are too few. */
public final class TileButton extends ThemedButton {
    public TileButton(SpriteRenderer renderer) {
        super(renderer);
        setSize(75f, 75f);
        // The size is set first, so the centre lands 560 left of the scaled width and 313 up.
        setPosition(WorldConstants.scaledWidth - 560, 313, Align.center);
        addListener(new TileClickListener(this));
    }
}
