package com.app.game.world.model.units.primary.parts;

import com.a.c.f.a.b.j.a.AnimationLayer;

/** One animation layer of a unit: played by name, shown or hidden, cleared, and how far it has run. */
public final class AnimationTrack extends AnimationLayer {
    /**
     * Clears the layer through AnimationLayer's reset.
     */
    public void clear() {
        reset();
    }
}
