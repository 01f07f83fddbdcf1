package com.a.c.f.a.a;

import com.a.a.b.Collidable;
import com.a.a.b.Entity;
import com.a.b.a.Sensor;
import com.a.c.g.SkeletonCache;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.esotericsoftware.spine.Skeleton;

/**
 * The skeleton view of a product: it hands its body's contacts to a collider (the point while two
 * bodies touch, and the parting), and looks up what it needs (onReset) when added to the world.
 */
public abstract class ProductBinding extends Fixture {
    private Sensor.Collider collider;

    protected ProductBinding(Entity entity) {
        super(entity);
    }

    public final void setCollider(Sensor.Collider collider) {
        this.collider = collider;
    }

    @Override
    public void createBody() {
        onReset();
    }

    /** Added to the world. */
    public void onReset() {
    }

    /** Drops the skeleton shown. */
    public final void detach() {
        // dispose releases the skeleton; loadSkeleton can show one again afterwards.
        dispose();
    }

    /** Shows the named skeleton at the scale (percent), with its load options and skins. */
    public final void loadSkeleton(String name, float scale, SkeletonCache.Batch2 batch, String[] skins) {
        init(name, scale, batch, skins);
    }

    /** Puts the skins on the skeleton shown, where it has them. */
    public final void setSkins(String[] skins) {
        // Does nothing while no skeleton is loaded, and the skins are not remembered: a later load
        // wears the skins given to loadSkeleton.
        Skeleton skeleton = getSkeleton();
        if (skeleton == null) {
            return;
        }
        for (String skin : skins) {
            if (skin != null && skeleton.getData().findSkin(skin) != null) {
                skeleton.setSkin(skin);
            }
        }
        // After the skins, so the slots show the new skins' attachments.
        skeleton.setSlotsToSetupPose();
    }

    @Override
    public boolean preSolve(Collidable other, Contact contact, Manifold oldManifold, Object userData) {
        // Called on every preSolve, so each step of a lasting touch reports again, each time with
        // new contact objects.
        if (collider != null) {
            collider.onBeginContact(new Sensor.Contact(other), new com.a.b.a.Fixture().of(contact));
        }
        return false;
    }

    @Override
    public void endContact(Collidable other, Contact contact, Object userData) {
        if (collider != null) {
            collider.onEndContact(new Sensor.Contact(other));
        }
    }
}
