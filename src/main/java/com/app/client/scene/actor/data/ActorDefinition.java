package com.app.client.scene.actor.data;

import com.a.a.b.Entity;
import com.app.core.data.model.ActorModel;

/** An actor placed in the world: its entity and its look. */
public interface ActorDefinition extends ActorModel {
    /**
     * The world entity this actor stands for.
     */
    Entity getBody();
}
