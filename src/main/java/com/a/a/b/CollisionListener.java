/*
 * Implements the Collidable callbacks as a listener whose only state is an on/off flag: activate
 * sets it, deactivate clears it, and isActive reports it. Every other callback does nothing, and
 * both contact-solving hooks return false whatever the contact.
 */
package com.a.a.b;

import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;

public class CollisionListener extends Collidable {
    /**
     * Starts false, so isActive reports false until activate is first called.
     */
    private boolean active;

    /**
     * Passes the entity straight to the Collidable constructor and sets nothing else, leaving
     * active false.
     */
    public CollisionListener(Entity spriteRenderer) {
        super(spriteRenderer);
    }

    /**
     * Reset leaves the active flag unchanged, so a deactivated listener stays inactive after a
     * reset.
     */
    @Override
    public void reset() {
    }

    @Override
    public void activate() {
        active = true;
    }

    @Override
    public void deactivate() {
        active = false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void setFriction(float friction) {

    }

    @Override
    public void lateUpdate(float density) {

    }

    @Override
    public boolean preSolve(Collidable other, Contact contact, Manifold oldManifold, Object userData) {

        return false; /*false*/
    }

    @Override
    public boolean postSolve(Collidable other, Contact contact, ContactImpulse impulse) {
        return false; /*false*/
    }

    @Override
    public void onFixtureEvent(Collidable fixture) {

    }

    @Override
    public void endContact(Collidable other, Contact contact, Object userData) {

    }

    @Override
    public void onSpriteEvent(SpriteRenderer spriteRenderer) {

    }

    @Override
    public void onSpriteRemoved(SpriteRenderer spriteRenderer) {

    }

    @Override
    public void dispose() {

    }

    @Override
    public void update() {

    }

    @Override
    public void getFilter() {

    }

    @Override
    public final boolean isActive() {
        return active;
    }

    /** The listener an item falls back to when it is reset: none. */
    public static CollisionListener defaultListener;
}
