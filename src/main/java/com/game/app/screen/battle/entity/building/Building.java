package com.game.app.screen.battle.entity.building;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.EntityType;
import com.badlogic.gdx.utils.Array;
import com.game.core.view.scene.entity.actor.effect.Particle;

/** A building on the battle field: a strike on it shows its hit effect in the building's effect layer. */
public final class Building extends PhysicsComponent {
    /** The building's effect layer: effects attached to it run until their animation ends. */
    public final Array<Particle> effects = new Array<>();

    public Building(Stage stage) {
        super(stage, EntityType.BUILDING);
    }

    @Override
    protected void onUpdate(float delta) {
        // Walks backwards so that removing an index doesn't skip the effect after it.
        for (int i = effects.size - 1; i >= 0; i--) {
            // A true result means the animation has ended, so the effect is removed and handed
            // back to Particle's pool.
            if (effects.get(i).update(delta)) {
                Particle.instances.free(effects.removeIndex(i));
            }
        }
    }

    @Override
    protected void onDestroy() {
    }
}
