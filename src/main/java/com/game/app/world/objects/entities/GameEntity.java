package com.game.app.world.objects.entities;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.EntityType;
import com.game.framework.ai.fsm.StatefulEntity;
import com.game.framework.types.StateType;

/** A world object that states drive, holding the key of the state it is set to. */
public abstract class GameEntity extends PhysicsComponent implements StatefulEntity {
    public StateType state;

    public GameEntity(Stage stage) {
        super(stage, EntityType.OBJECT);
    }

    @Override
    public void setState(StateType state) {
        this.state = state;
    }

    @Override
    protected void onDestroy() {
    }
}
