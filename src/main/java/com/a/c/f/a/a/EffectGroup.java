package com.a.c.f.a.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.utils.Array;
import com.game.core.view.scene.entity.actor.effect.Particle;

/** The actor's effects, in the order they were added; shown or hidden together. */
public final class EffectGroup extends CollisionListener {
    private final Array<CollisionListener> effects = new Array<>();
    private boolean visible = true;

    public EffectGroup(BodyActor actor) {
        super(actor.getEntity());
    }

    public void add(CollisionListener effect) {
        // Kept in order added; lateUpdate only steps hits, not these effects.
        effects.add(effect);
    }

    /** The hit effects put on the actor; each runs until its animation ends. */
    public final Array<Particle> hits = new Array<>();

    public void add(Particle hit) {
        hits.add(hit);
    }

    public void setWrapper(Particle hit) {
        // Does the same as add(Particle): the hit joins the end of hits.
        hits.add(hit);
    }

    @Override
    public void lateUpdate(float delta) {
        // Walks backwards so removing index i never skips the hit that follows it.
        for (int i = hits.size - 1; i >= 0; i--) {
            if (hits.get(i).update(delta)) {
                // A finished hit goes back to Particle.instances and must not be used after.
                Particle.instances.free(hits.removeIndex(i));
            }
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isVisible() {
        // Reports only the flag; the effects and hits are not shown or hidden here.
        return visible;
    }
}
