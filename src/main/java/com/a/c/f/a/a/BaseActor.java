package com.a.c.f.a.a;

import com.a.a.b.Collidable;
import com.a.a.b.Entity;
import com.a.b.a.ContactPoint;
import com.a.b.a.World;
import com.a.c.g.SkeletonCache;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * An actor's skeleton view that hands its body's contacts to a listener: each body it touches once
 * a step, and the point of contact as they touch. It sets itself up (init) when added to the world
 * and releases its entries (release) when removed.
 */
public abstract class BaseActor extends Fixture {
    private World.ContactListener listener;

    protected BaseActor(Entity entity) {
        super(entity);
    }

    public final void setCollisionListener(World.ContactListener listener) {
        this.listener = listener;
    }

    @Override
    public void createBody() {
        // Adding to the world runs init, so subclasses override init to set themselves up.
        init();
    }

    public void init() {
    }

    @Override
    public void destroy() {
        // Removal goes destroy, release, onReset, then dispose; an override anywhere in that chain
        // that skips super keeps the skeleton.
        release();
    }

    public void release() {
        onReset();
    }

    /** Drops the skeleton the entries made. */
    public void onReset() {
        dispose();
    }

    /** Shows the named skeleton at the scale (percent), with its load options and skins. */
    public final void addEntries(String name, float scale, SkeletonCache.Batch2 batch, String[] skins) {
        init(name, scale, batch, skins);
    }

    @Override
    public void onFixtureEvent(Collidable other) {
        if (listener != null) {
            // With no listener set, the touch is passed over; a new Contact is made each call.
            listener.onContact(new World.Contact(other));
        }
    }

    @Override
    public boolean preSolve(Collidable other, Contact contact, Manifold oldManifold, Object userData) {
        if (listener != null) {
            // With no listener set, the point of contact is passed over; new objects are made each
            // call.
            listener.onPointContact(new World.Contact(other), new ContactPoint().of(contact));
        }
        return false;
    }
}
