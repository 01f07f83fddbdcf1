package com.a.c.f.a.a;

import com.a.a.b.CollisionListener;
import com.a.a.c.SpriteRenderer;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.utils.Array;
import com.game.core.view.scene.entity.actor.effect.Particle;

/** The actor's effects, in the order they were added; shown or hidden together. */
public final class EffectGroup extends CollisionListener {
    private final Array<CollisionListener> effects = new Array<>();
    private boolean visible = true;

    private final BodyActor actor;

    public EffectGroup(BodyActor actor) {
        super(actor.getEntity());
        this.actor = actor;
    }

    /** The actors shown over the body (its name, its health bar, ...), stacked upwards in the order they were added. */
    public final Array<ControlledActor> overheads = new Array<>();

    public void add(ControlledActor overhead) {
        overheads.add(overhead);
    }

    /** Each overhead first decides whether it shows; those that do take their height (target.y) in turn above the body. */
    @Override
    public void render(SpriteRenderer renderer) {
        float top = actor.getPosition().y + actor.getHeight();
        for (ControlledActor overhead : overheads) {
            overhead.onCreate();
            if (overhead.isActive()) {
                top += overhead.target.y;
                overhead.x = actor.getPosition().x + overhead.target.x;
                overhead.y = top;
                overhead.draw(renderer, overhead.x, overhead.y);
            }
        }
    }

    public void add(CollisionListener effect) {
        effects.add(effect);
    }

    /** The hit effects put on the actor; each runs until its animation ends. */
    public final Array<Particle> hits = new Array<>();

    public void add(Particle hit) {
        hits.add(hit);
    }

    public void setWrapper(Particle hit) {
        hits.add(hit);
    }

    @Override
    public void setDensity(float delta) {
        for (int i = hits.size - 1; i >= 0; i--) {
            if (hits.get(i).update(delta)) {
                Particle.instances.free(hits.removeIndex(i));
            }
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }
}
