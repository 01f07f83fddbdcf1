package com.app.game.world.model.units.secondary;

import com.app.engine.core.entity.Entity;
import com.app.engine.types.UnitKind;
import com.app.game.world.model.view.animation.actions.AnimationAction;
import com.badlogic.gdx.utils.Array;

/** A secondary unit (a building): the hit effects put on it are queued on it. */
public final class SecondaryUnit implements Entity {
    /**
     * Holds pooled AnimationAction objects; this unit keeps only the queue and has no position.
     */
    public final Array<AnimationAction> actionQueue = new Array<>();

    @Override
    public UnitKind getState() {
        return UnitKind.SECONDARY;
    }
}
