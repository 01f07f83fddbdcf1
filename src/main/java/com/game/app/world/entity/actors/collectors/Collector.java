/*
 * Advances its particles on each update and frees any particle whose update returns true back to
 * Particle.instances, dropping it from the list; as a Seeker.Target it reports its type as
 * COLLECTOR.
 */
package com.game.app.world.entity.actors.collectors;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.badlogic.gdx.utils.Array;
import com.game.app.world.entity.actors.movement.seeking.Seeker;
import com.game.core.view.scene.entity.actor.effect.Particle;
import com.game.engine.core.EntityType;

/** Collects the seekers sent to it; each one's pick-up effect runs in its effect layer until it ends. */
public final class Collector extends PhysicsComponent implements Seeker.Target {
    public final Array<Particle> particles = new Array<>();

    public Collector(Stage stage) {
        super(stage);
    }

    @Override
    public EntityType getType() {
        return EntityType.COLLECTOR;
    }

    @Override
    protected void onUpdate(float delta) {
        // Walks backwards so that removeIndex only shifts entries already visited; with three
        // particles, removing index 2 leaves indices 1 and 0 in place for the rest of the loop.
        for (int i = particles.size - 1; i >= 0; i--) {
            if (particles.get(i).update(delta)) {
                Particle.instances.free(particles.removeIndex(i));
            }
        }
    }

    @Override
    protected void onDestroy() {
    }
}
