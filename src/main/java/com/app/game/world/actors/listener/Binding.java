package com.app.game.world.actors.listener;

/**
 * What a product does in one state: bound when the product enters the state, updated each frame
 * while in it, released when it leaves; it may also take a text. Each hook does nothing unless
 * overridden.
 */
public abstract class Binding<T> {
    /**
     * Runs on entering the state, and is paired with release on leaving it.
     */
    public void bind(T target) {
    }

    public void release(T target) {
    }

    /**
     * Called each frame while the product stays in the state, with that frame's delta.
     */
    public void update(T target, float delta) {
    }

    public void setText(T target, String text) {
    }

    /** The target's body touches another body. */
    public void onContact(T target, com.a.a.b.PhysicsBody other) {
    }

    /** The target's body begins to touch another body at the point. */
    public void onPointContact(T target, com.a.a.b.PhysicsBody other, com.a.b.a.Fixture point) {
    }
}
