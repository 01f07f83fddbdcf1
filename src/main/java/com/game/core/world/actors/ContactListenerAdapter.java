package com.game.core.world.actors;

import com.game.core.entity.Collidable;
import com.a.a.b.Entity;
import com.game.core.entity.EntityListener;
import com.game.core.entity.FixtureEvent;
import com.game.core.graphics.SpriteInfo;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;

// Forwards the entity's callbacks to the owning world object
final class ContactListenerAdapter extends EntityListener
{

    private WorldObject outer;

    /**
     * Every forwarded callback goes to this one world object, fixed when the adapter is made.
     */
    ContactListenerAdapter(WorldObject outer, Entity entity) { super(entity); this.outer = outer; }

    @Override public final void onReset() { outer.onReset(); }
    @Override public final void getBody() {
        outer.getBody();
    }

    /**
     * The entity's applyDensity call reaches the world object as setDensity, not applyDensity.
     */
    @Override public final void applyDensity(float density) {
        outer.setDensity(density);
    }

    @Override public final void setDensity(float density) {
        WorldObject outer = this.outer;
    }

    @Override public final void getPosition() {
        outer.getPosition();
    }

    @Override public final void reset() { outer.reset(); }
    @Override public final void setSprite(SpriteInfo sprite) {
        outer.setSprite(sprite);
    }

    @Override public final void onSpriteChanged(SpriteInfo sprite) {
        WorldObject outer = this.outer;
    }

    @Override public final void onFixtureEvent(FixtureEvent o) {
        WorldObject outer = this.outer;
    }

    @Override public final void beginContact(Collidable entity, Contact contact, Object o) {
        WorldObject outer = this.outer;
    }

    @Override public final boolean postSolve(Collidable entity, Contact contact, ContactImpulse contactImpulse) {
        WorldObject outer = this.outer;
        // The result is true whenever the masked constant is nonzero; it does not depend on the
        // contact or impulse.
        return ((int) 1708946617832310828L ^ 2092) != 0;
    }

    @Override public final boolean preSolve(Collidable entity, Contact contact, Manifold manifold, Object o) {
        WorldObject outer = this.outer;
        // This always answers false, whatever the contact, manifold or extra argument.
        return false;
    }
}
