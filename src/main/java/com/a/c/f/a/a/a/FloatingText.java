package com.a.c.f.a.a.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;
import com.game.main.play.world.entities.effects.FloatingLabel;

/** Floating text effect of the actor: the world labels shown over it, each a pooled FloatingLabel. */
public final class FloatingText extends CollisionListener {
    /**
     * Read on each show for the label's starting position; every show takes a new label from the
     * pool.
     */
    private final BodyActor actor;

    public FloatingText(BodyActor actor) {
        super(actor.getEntity());
        this.actor = actor;
    }

    /** Shows the text over the actor as a world label of the given kind (FloatingLabel.Phase). */
    public void show(String text, int kind) {
        ((FloatingLabel) FloatingLabel.pool.obtain()).init(text, kind, actor.getPosition());
    }
}
