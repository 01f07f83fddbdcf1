package com.game.client.screens.main;

import com.a.a.a.c.Base;
import com.badlogic.gdx.utils.Array;
import com.game.engine.scene.layer.BaseLayer;

/** A screen made of layers: each layer stands on the stage in the order it was made and is released with the screen. */
public abstract class MainScreen extends Base {
    private final Array<BaseLayer> layers = new Array<>();

    public final void addLayer(final BaseLayer layer) {
        layers.add(layer);
        // The order of addLayer calls is the draw order: a later layer draws over earlier ones.
        getStage().addActor(layer);
    }

    @Override
    protected void onDispose() {
        // Every layer is released and then the list is cleared, so a second dispose releases
        // nothing twice.
        for (final BaseLayer layer : layers) {
            layer.release();
        }
        layers.clear();
    }
}
