package com.a.c.f.a.a;

import com.a.a.b.CollisionListener;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.utils.Array;

/** The actor's effects, in the order they were added; shown or hidden together. */
public final class EffectGroup extends CollisionListener {
    private final Array<CollisionListener> effects = new Array<>();
    private boolean visible = true;

    public EffectGroup(BodyActor actor) {
        super(actor.getEntity());
    }

    public void add(CollisionListener effect) {
        effects.add(effect);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }
}
