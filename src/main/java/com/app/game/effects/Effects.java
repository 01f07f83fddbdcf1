package com.app.game.effects;

import com.a.a.a.c.Base;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.game.client.MainGame;
import com.game.core.view.scene.entity.actor.effect.Particle;
import com.game.core.world.actors.Component;

/** The world's effect layer on the game screen: an effect spawned at a position plays its animation once there, drawn until it ends. */
public final class Effects extends Component {
    public final Array<Particle> active = new Array<>();

    public Effects(final Base screen) {
        super(screen);
    }

    /** Plays the named effect once at the position, in the game screen's effect layer. */
    public static void spawn(final String name, final Vector2 position) {
        // Takes a pooled particle; it goes back to the pool in setDensity or dispose.
        final Particle particle = Particle.spawn(position.x, position.y);
        // false means no looping, so the particle can finish and be freed.
        particle.animation.play(name, false, 1.0F);
        // Static: adds to the game screen's own layer, whatever Effects instance exists.
        MainGame.instance.getGameScreen().effects.active.add(particle);
    }

    @Override
    protected void setDensity(final float delta) {
        // Iterates backwards so removeIndex does not skip the next particle.
        for (int i = active.size - 1; i >= 0; i--) {
            if (active.get(i).update(delta)) {
                // A finished particle goes back to the pool right away.
                Particle.instances.free(active.removeIndex(i));
            }
        }
    }

    @Override
    protected void draw(final SpriteRenderer renderer) {
        for (final Particle particle : active) {
            // The skeleton is moved to the particle each frame before its world transform is
            // updated.
            particle.animation.skeleton.setPosition(particle.position.x, particle.position.y);
            particle.animation.skeleton.updateWorldTransform();
            renderer.draw(particle.animation.skeleton);
        }
    }

    @Override
    protected void dispose() {
        // Every particle still playing goes back to the pool before the list is cleared.
        Particle.instances.freeAll(active);
        active.clear();
    }
}
