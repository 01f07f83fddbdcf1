package com.a.c.f.e.a.a.a.y.a.a;

import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** The action list's captioned button, held by its panel. */
final class LabelButton extends ContrastTextButton {
    private final Actor owner;

    LabelButton(Actor owner, String caption, SpriteRenderer renderer) {
        super(caption, renderer);
        this.owner = owner;
    }
}
