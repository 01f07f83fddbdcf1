package com.game.world.actors.characters.model.player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.esotericsoftware.spine.SkeletonData;
import com.game.core.world.entity.model.unit.parts.Animator;
import com.game.engine.entity.base.Entity;
import com.game.engine.state.StateId;

/** The player's character: steered by the arrow keys; its states read the keys and change its state. */
public class Player implements Entity {
    public final Animator animator = new Animator(new SkeletonData());
    private final Vector2 direction = new Vector2();
    private StateId state;
    public boolean hurt;

    /** The arrow keys held: x is -1 (left), 0 or 1 (right), y is -1 (down), 0 or 1 (up). */
    public Vector2 getDirection() {
        // Opposite keys cancel, so holding LEFT and RIGHT gives x = 0. The same vector is refilled
        // and returned on every call, so copy it to keep a value.
        return direction.set((Gdx.input.isKeyPressed(Input.Keys.RIGHT) ? 1 : 0) - (Gdx.input.isKeyPressed(Input.Keys.LEFT) ? 1 : 0),
                (Gdx.input.isKeyPressed(Input.Keys.UP) ? 1 : 0) - (Gdx.input.isKeyPressed(Input.Keys.DOWN) ? 1 : 0));
    }

    public boolean isHurt() {
        return hurt;
    }

    public void changeState(StateId state) {
        // Set before enter runs, so enter already sees the new id through getState.
        this.state = state;
        // An id without a state is still recorded, but there is nothing to enter.
        if (state.state() != null) {
            state.state().enter(this);
        }
    }

    /** Runs the state the character is in for this frame. */
    public void update(float delta) {
        // Does nothing before the first changeState, or while the id carries no state.
        if (state != null && state.state() != null) {
            state.state().update(this, delta);
        }
    }

    public StateId getState() {
        return state;
    }
}
