/*
 * A state-driven world object (through GameEntity) whose body type is COLLECTOR and which keeps a
 * list of pooled effects attached to it.
 */
package com.game.app.world.objects.entities.collector;

import com.a.a.a.c.Stage;
import com.badlogic.gdx.utils.Array;
import com.game.app.world.objects.entities.GameEntity;
import com.game.app.world.objects.visual.effects.pooled.PooledEffect;
import com.game.framework.types.BodyType;

/** A collector in the world, with the effects attached to it. */
public class Collector extends GameEntity {
    /**
     * Starts empty; this class never hands the effects back to their pool.
     */
    public final Array<PooledEffect> attachedEffects = new Array<>();

    public Collector(Stage stage) {
        super(stage);
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.COLLECTOR;
    }
}
