package com.a.c.f.a.a;

import com.a.a.b.Collidable;
import com.a.a.b.Entity;
import com.a.b.a.ContactSystem;
import com.a.c.g.SkeletonCache;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.esotericsoftware.spine.Skeleton;

/**
 * A skeleton view that hands its body's contacts to a listener: the point while two bodies touch,
 * and the parting. It loads what it needs (getBody) when added to the world and lets it go
 * (onReset) when removed; a sensor off hides it.
 */
public abstract class AbstractController extends Fixture {
    private ContactSystem.Listener listener;
    /** The skeleton shown, as of the last frame; null while none is. */
    protected Skeleton shape;
    /** The area the attached skeleton covers. */
    public final Rectangle bounds = new Rectangle();

    protected AbstractController(Entity entity) {
        super(entity);
    }

    /** Where the view is drawn among the others (higher is later). */
    public final void setDepth(float depth) {
        // Only the draw order changes; a higher depth is drawn later.
        setDrawOrder(depth);
    }

    public final void setContactListener(ContactSystem.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void createBody() {
        // Adding to the world runs getBody, so subclasses override getBody to load what they need.
        getBody();
    }

    /** Added to the world. */
    public void getBody() {
    }

    @Override
    public void destroy() {
        // Removal runs onReset; an override of onReset that skips super keeps the skeleton.
        onReset();
    }

    /** Removed from the world: the skeleton is dropped. */
    public void onReset() {
        dispose();
    }

    /** Drops the skeleton shown. */
    public final void detach() {
        dispose();
    }

    /** Shows the named skeleton at the scale (percent), with its load options and skins. */
    public final void attach(String name, float scale, SkeletonCache.Batch2 batch, String[] skins) {
        init(name, scale, batch, skins);
    }

    public final void setBounds(Rectangle bounds) {
        // Copies the values, so later changes to the argument do not move bounds.
        this.bounds.set(bounds);
    }

    /** Shows (true) or hides the view. */
    public final void setSensor(boolean sensor) {
        // true shows the view and false hides it; nothing else changes.
        setVisible(sensor);
    }

    @Override
    public void lateUpdate(float delta) {
        super.lateUpdate(delta);
        // Read after super.lateUpdate, so shape holds the skeleton as this frame's update left it.
        shape = getSkeleton();
    }

    @Override
    public boolean preSolve(Collidable other, Contact contact, Manifold oldManifold, Object userData) {
        // With no listener set, contacts are passed over.
        if (listener != null) {
            // New contact and fixture objects are made for every call, none reused.
            listener.onBeginContact(new ContactSystem.Contact(other), new com.a.b.a.Fixture().of(contact));
        }
        return false;
    }

    @Override
    public void endContact(Collidable other, Contact contact, Object userData) {
        if (listener != null) {
            listener.onEndContact(new ContactSystem.Contact(other));
        }
    }
}
