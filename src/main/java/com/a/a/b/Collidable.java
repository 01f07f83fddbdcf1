package com.a.a.b;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.game.engine.physics.PhysicsWorld;
import com.game.engine.physics.state.Category;

/**
 * A component of an entity in the physics world. It queues itself in the entity's world when made;
 * the world's flush adds it, and the world then drives the callbacks below.
 */
public abstract class Collidable {
    private final Entity entity;
    /**
     * Null until setCategory is called.
     */
    private Category category;
    protected float zIndex;
    protected float drawOrder;

    public Collidable(Entity entity) {
        this.entity = entity;
        // Queued from the constructor, so a subclass is registered before its own constructor body
        // runs, and it is queued even if that body then throws.
        entity.getWorld().fixtures.add(this);
    }

    public final Entity getEntity() {
        return entity;
    }

    public final PhysicsWorld getWorld() {
        return entity.getWorld();
    }

    public final Category getCategory() {
        return category;
    }

    public final void setCategory(Category category) {
        this.category = category;
    }

    public final float getZIndex() {
        return zIndex;
    }

    public final float getDrawOrder() {
        return drawOrder;
    }

    /** Where this component is drawn among the others (higher is later). */
    public final void setDrawOrder(float drawOrder) {
        this.drawOrder = drawOrder;
        // Every change marks the world's draw order as stale, even when the value is unchanged.
        getWorld().invalidateDrawOrder();
    }

    public abstract boolean isActive();

    public boolean isVisible() {
        return true;
    }

    public boolean usesPostRender() {
        return false;
    }

    /** Added to the world. */
    public void createBody() {
    }

    /** The entity is enabled. */
    public void activate() {
    }

    /** The entity is disabled. */
    public void deactivate() {
    }

    /** Removed from the world. */
    public void destroy() {
    }

    /** First step in the world: fixtures are made, then {@link #onStart()} runs. */
    public void createFixtures() {
    }

    public void onStart() {
    }

    /** Each fixed step. */
    public void update() {
    }

    /** Each frame. */
    public void update(float delta) {
    }

    /** Each frame, after every component has had {@link #update(float)}. */
    public void lateUpdate(float delta) {
    }

    public void setFriction(float value) {
    }

    public void render(SpriteRenderer renderer) {
    }

    public void postRender(SpriteRenderer renderer) {
    }

    /** Drawn after the sprite batch; the component begins and ends its own drawing. */
    public void updateSprite(SpriteRenderer renderer) {
    }

    /** Each fixed step, once for every other body this one's body touches. */
    public void onFixtureEvent(Collidable other) {
    }

    public void beginContact(Collidable other, Contact contact, Object userData) {
    }

    public void endContact(Collidable other, Contact contact, Object userData) {
    }

    /** True stops the other listeners of this body from seeing the contact. */
    public boolean preSolve(Collidable other, Contact contact, Manifold oldManifold, Object userData) {
        // False by default, so ContactRouter goes on to the body's next listener.
        return false;
    }

    public boolean postSolve(Collidable other, Contact contact, ContactImpulse impulse) {
        // False by default; ContactRouter stops a body's loop only at the first listener that
        // returns true.
        return false;
    }

    public void onSpriteEvent(SpriteRenderer renderer) {
    }

    public void onSpriteRemoved(SpriteRenderer renderer) {
    }

    public void getFilter() {
    }

    public void reset() {
    }

    public void dispose() {
    }
}
