/*
 * A button that keeps a reference to the Actor it belongs to and passes its caption and sprite
 * renderer to the contrast-button base.
 */
package com.a.c.f.e.a.a.a.c.a.a;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.engine.gui.widgets.common.ContrastTextButton;

/** A button of the challenge panel. */
final class TextButton extends ContrastTextButton {
    private final Actor owner;

    TextButton(Actor owner, String caption, SpriteRenderer renderer) {
        super(caption, renderer);
        this.owner = owner;
    }
}
