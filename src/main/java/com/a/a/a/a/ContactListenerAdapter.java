/*
 * Adapts an entity-bound CollisionListener so its lifecycle calls reach a PhysicsComponent.
 * Creation, start, per-frame update, post-render, reset and render are each passed to a matching
 * component method. Late update, sprite and fixture events and contact end do nothing. Both solve
 * callbacks return fixed results without using their arguments.
 */
package com.a.a.a.a;

import com.a.a.b.Collidable;
import com.a.a.b.Entity;
import com.a.a.b.CollisionListener;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;

// Forwards the entity's callbacks to the owning world object
final class ContactListenerAdapter extends CollisionListener
{

    /**
     * Receives every forwarded call; it is assigned only in the constructor.
     */
    private PhysicsComponent outer;

    ContactListenerAdapter(PhysicsComponent outer, Entity entity) { super(entity); this.outer = outer; }

    @Override public final void createBody() { outer.onCreate(); }
    @Override public final void onStart() {
        outer.onStart();
    }

    @Override public final void update(float delta) {
        outer.onUpdate(delta);
    }

    @Override public final void lateUpdate(float density) {
    }

    @Override public final void postRender(SpriteRenderer renderer) {
        outer.onDraw();
    }

    @Override public final void reset() { outer.onReset(); }
    /**
     * Hands the renderer itself to the component, whereas postRender forwards no arguments.
     */
    @Override public final void render(SpriteRenderer sprite) {
        outer.onFixtureEvent(sprite);
    }

    @Override public final void onSpriteEvent(SpriteRenderer sprite) {
    }

    @Override public final void onFixtureEvent(Collidable o) {
    }

    @Override public final void endContact(Collidable entity, Contact contact, Object o) {
    }

    @Override public final boolean postSolve(Collidable entity, Contact contact, ContactImpulse contactImpulse) {
        return ((int) 1708946617832310828L ^ 2092) != 0;
    }

    @Override public final boolean preSolve(Collidable entity, Contact contact, Manifold manifold, Object o) {
        // Returns false whatever entity, contact or manifold is given.
        return false;
    }
}
