package com.game.client.screens.main.layers.character.parts;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.game.client.screens.main.layers.character.Layer;

/** Springs the character layer from the scale it is given back to its own size. */
public final class SwaySpring {
    public float scaleX = 1f;
    public float scaleY = 1f;
    private final Layer layer;

    public SwaySpring(final Layer layer) {
        this.layer = layer;
    }

    public void start() {
        // Actions already on the layer are cleared so that an earlier spring cannot fight this
        // one.
        layer.clearActions();
        layer.setScale(scaleX, scaleY);
        // From a start scale of 1.2, the layer overshoots around 1 and settles there after 0.5
        // seconds.
        layer.addAction(Actions.scaleTo(1f, 1f, 0.5f, Interpolation.elasticOut));
    }
}
