package com.game.app.world.objects.entities.container;

import com.a.a.a.c.Stage;
import com.a.a.b.Entity;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.game.app.world.objects.entities.GameEntity;
import com.game.app.world.objects.entities.container.view.ContainerView;
import com.game.app.world.objects.visual.effects.pooled.PooledEffect;
import com.game.framework.types.BodyType;

/** A container in the world: its body and shape looks, the entities queued on it, the effects on it and its settings. */
public class Container extends GameEntity {
    /**
     * Two separate views: only the body's animation reports finished tracks to the state.
     */
    public final ContainerView body = new ContainerView();
    public final ContainerView shape = new ContainerView();
    public final Queue queue = new Queue();
    public final Array<PooledEffect> effects = new Array<>();
    public final Settings settings = new Settings();

    public Container(Stage stage) {
        super(stage);
        // Each finished track of the body's animation goes to the current state with that
        // animation's name. While no state is set, it is dropped.
        body.animation.addListener(new com.esotericsoftware.spine.AnimationState.AnimationStateAdapter() {
            @Override
            public void complete(com.esotericsoftware.spine.AnimationState.TrackEntry entry) {
                if (current != null) {
                    current.release(Container.this, entry.getAnimation().getName());
                }
            }
        });
    }

    @Override
    public BodyType getBodyType() {
        return BodyType.CONTAINER;
    }

    /** The entity its effects follow. */
    public final Entity getBody() {
        // The same entity the physics component holds, so effects follow the container's own body.
        return getEntity();
    }

    /** Where its sounds play. */
    public final Vector2 getFilter() {
        return getPosition();
    }

    /** The entities waiting for the container to open. */
    public static final class Queue {
        /**
         * Final, so the queue is emptied or refilled in place and never swapped for another.
         */
        public final Array<GameEntity> entries = new Array<>();
    }

    /**
     * effectName starts null until it is set.
     */
    public static final class Settings {
        /** The skin of the effects the container hands out. */
        public String effectName;
    }
}
