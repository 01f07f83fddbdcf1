package com.game.engine.scene.layer;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.client.screens.main.MainScreen;

/**
 * A layer of a main screen: a group on the screen's stage that makes its parts in onReset() (when it is made
 * and on each reset) and drops them in dispose() (when the screen is disposed).
 */
public abstract class BaseLayer extends Group {
    public BaseLayer(final MainScreen screen) {
        screen.addLayer(this);
        // reset() runs inside this constructor, before a subclass constructor sets its fields, so
        // onReset() must not rely on them.
        reset();
    }

    public final void reset() {
        clearChildren();
        onReset();
    }

    public final void release() {
        // dispose() runs before the children are removed, so it still finds them.
        dispose();
        clearChildren();
    }

    protected abstract void onReset();

    protected abstract void dispose();
}
