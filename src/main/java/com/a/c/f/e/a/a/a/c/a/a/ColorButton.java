/*
 * A contrast text button made from a caption and a renderer; it also stores the actor passed in as
 * its owner.
 */
package com.a.c.f.e.a.a.a.c.a.a;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.engine.gui.widgets.common.ContrastTextButton;

/** A button of the challenge panel. */
final class ColorButton extends ContrastTextButton {
    private final Actor owner;

    ColorButton(Actor owner, String caption, SpriteRenderer renderer) {
        super(caption, renderer);
        this.owner = owner;
    }
}
