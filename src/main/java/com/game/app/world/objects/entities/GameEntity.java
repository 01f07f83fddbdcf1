package com.game.app.world.objects.entities;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.EntityType;
import com.game.framework.ai.fsm.StatefulEntity;
import com.game.framework.types.StateType;

/** A world object that states drive, holding the key of the state it is set to. */
public abstract class GameEntity extends PhysicsComponent implements StatefulEntity {
    public StateType state;
    /** The state the key stands for, while the object holds it. */
    public com.game.app.world.objects.states.BaseState current;

    public GameEntity(Stage stage) {
        super(stage, EntityType.OBJECT);
    }

    /**
     * Leaves the old state before anything changes, so its exit hook still sees the old key and
     * state. A key whose state() is null leaves the object with no current state.
     */
    @Override
    public void setState(StateType state) {
        if (current != null) {
            current.setDensity(this);
        }
        this.state = state;
        current = state.state();
        // With no state behind the key, nothing is applied and later hooks are skipped.
        if (current != null) {
            current.applyState(this);
        }
    }

    @Override
    protected void onDestroy() {
    }
}
