package com.game.app.world.level.objects;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.b.Entity;
import com.a.a.c.SpriteRenderer;
import com.game.app.world.level.Level;
import com.game.engine.scene.ObjectKind;

/** An object of a level: a game object of the level's world, drawn by {@link #render}. */
public abstract class GameObject extends PhysicsComponent {
    protected GameObject(Level level, int layer, ObjectKind kind) {
        // The arguments go in the order layer, level, type; the kind contributes only its type.
        super(layer, level, kind.type);
    }

    /** Puts the object at the point. */
    public final void setOffset(float x, float y) {
        setPosition(x, y);
    }

    /** Where the object is drawn among the others (higher is later). */
    public final void setSortDepth(float depth) {
        // The depth is stored as the component's density, so anything that reads density sees the
        // depth.
        setDensity(depth);
    }

    /** The world entity the object's components belong to. */
    public final Entity getScene() {
        return getEntity();
    }

    @Override
    protected final void onFixtureEvent(SpriteRenderer renderer) {
        render(renderer);
    }

    protected void render(SpriteRenderer renderer) {
    }
}
