package com.app.game.world.model.units.primary;

import com.app.engine.core.entity.Entity;
import com.app.engine.types.UnitKind;
import com.app.engine.types.UnitMode;
import com.app.game.world.model.units.primary.parts.AnimationTrack;
import com.app.game.world.model.view.animation.actions.AnimationAction;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/** A primary unit (a fighter): its body animation, the effect layer over it, whom it strikes, its skin and the hit effects on it. */
public final class PrimaryUnit implements Entity {
    public final AnimationTrack body = new AnimationTrack();
    public final AnimationTrack effectTrack = new AnimationTrack();
    public final Interaction interaction = new Interaction();
    public final Descriptor descriptor = new Descriptor();
    /**
     * Hit effects put on the unit, queued in the order they arrive.
     */
    public final Array<AnimationAction> actionQueue = new Array<>();
    public final Vector2 position = new Vector2();
    public UnitMode mode;

    @Override
    public UnitKind getState() {
        return UnitKind.PRIMARY;
    }

    /**
     * The mode is stored before the hook runs, so the behaviour's start already sees the new mode.
     */
    public void setMode(UnitMode mode) {
        this.mode = mode;
        // The mode must not be null here; only update tolerates a null mode.
        if (mode.behavior() != null) {
            mode.behavior().release(this);
        }
    }

    /** Runs the behaviour the unit's mode stands for, this frame. */
    public void update(float delta) {
        if (mode != null && mode.behavior() != null) {
            mode.behavior().update(this, delta);
        }
    }

    /** Where the unit's hit effects start. */
    public Vector2 getFilter() {
        // Returns the position vector itself, not a copy, so writing to it moves the unit.
        return position;
    }

    /**
     * The same vector as getFilter returns.
     */
    public Vector2 getLocation() {
        return position;
    }

    /** Whom the unit strikes; cleared once the hit lands. */
    public static final class Interaction {
        public Entity target;
    }

    /** The skin the unit and its hit effects wear. */
    public static final class Descriptor {
        public String name;
    }
}
