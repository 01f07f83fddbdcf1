/*
 * Abstract component that attaches a Box2D fixture to the owning entity's PhysicsBody and keeps
 * that fixture in sync with its settings. A subclass builds a Shape and passes it to
 * createFixture, which creates the fixture from the shared FixtureDef, applies any Material and
 * disposes the shape. onStart then copies user data, sensor flag and filter onto the fixture, so a
 * fixture must already exist by then. The setters store a value and also push it straight onto the
 * fixture once one exists; getFilter removes the fixture from the body.
 */
package com.a.a.b.a.b;

import com.a.a.b.CollisionListener;
import com.a.a.b.Entity;
import com.a.a.b.PhysicsBody;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

public abstract class Collider extends CollisionListener {

    /**
     * Reused by every createFixture call, which overwrites its shape field each time.
     */
    private final FixtureDef fixtureDef;
    /**
     * Null until createFixture runs; onStart and containsPoint dereference it without checking.
     */
    private Fixture fixture;
    protected boolean sensor;
    protected Filter filter;
    private Material material;
    protected Object userData;

    public Collider(FixtureDef fixtureDef, Entity entity) {
        super(entity);
        this.fixtureDef = fixtureDef;
    }

    @Override
    public void onStart() {
        // Without explicit user data the fixture carries the owning entity
        fixture.setUserData(userData != null ? userData : getEntity());
        fixture.setSensor(sensor);

        // A null filter leaves the fixture's current filter data untouched rather than resetting
        // it.
        if (filter != null)
            fixture.setFilterData(filter);
    }

    protected final Fixture createFixture(Shape shape) {
        final PhysicsBody rigidbody = getEntity().getComponent(PhysicsBody.class);
        fixtureDef.shape = shape;
        fixture = rigidbody.getBody().createFixture(fixtureDef);
        if (material != null) {
            fixture.setFriction(material.friction);
            fixture.setRestitution(material.restitution);
            fixture.setDensity(material.density);
            // Density changes do not update the body's mass by themselves, so mass is recomputed
            // here.
            rigidbody.getBody().resetMassData();
        }
        // Box2D copies the shape into the fixture, so the native shape is freed; callers must not
        // reuse it afterwards.
        shape.dispose();

        return fixture;

    }
    /**
     * A circle's centre is set to the offset, while each polygon vertex is shifted by it, e.g.
     * vertex (1,0) with offset (2,3) becomes (3,3).
     */
    protected final Fixture createFixture(Shape shape, Vector2 transform) {
        final PhysicsBody rigidbody = getEntity().getComponent(PhysicsBody.class);
        fixtureDef.shape = shape;
        // Move the shape by the given offset before attaching it
        if (shape instanceof CircleShape) {
            ((CircleShape) shape).setPosition(transform);
        } else if (shape instanceof PolygonShape) {
            final PolygonShape polygonShape = (PolygonShape) shape;
            final Vector2[] vertices = new Vector2[polygonShape.getVertexCount()];
            for (int i = 0; i < polygonShape.getVertexCount(); i++) {
                // getVertex writes into the supplied vector, so each vertex needs its own instance
                // before being collected.
                final Vector2 vector2 = new Vector2();
                polygonShape.getVertex(i, vector2);
                vertices[i] = vector2.add(transform);
            }

            polygonShape.set(vertices);
        }
        fixture = rigidbody.getBody().createFixture(fixtureDef);
        if (material != null) {
            fixture.setFriction(material.friction);
            fixture.setRestitution(material.restitution);
            fixture.setDensity(material.density);
            rigidbody.getBody().resetMassData();
        }
        shape.dispose();

        return fixture;
    }

    public Collider setUserData(Object userData) {
        this.userData = userData;
        if (fixture != null)
            fixture.setUserData(userData != null ? userData : getEntity());
        return this;
    }

    public Collider setFilter(Filter filter) {
        this.filter = filter;
        if (fixture != null) {
            // Passing null only clears the stored filter; the live fixture keeps its previous
            // filter data.
            if(filter != null){
                fixture.setFilterData(filter);
            }
        }
        return this;
    }

    public Collider setSensor(boolean sensor) {
        this.sensor = sensor;
        if (fixture != null)
            fixture.setSensor(this.sensor);
        return this;
    }

    public final void setMaterial(Material material) {
        this.material = material;
        if (fixture != null) {
            fixture.setDensity(this.material.density);
            fixture.setFriction(this.material.friction);
            fixture.setRestitution(this.material.restitution);
            // Density changes only affect the body after its mass is recomputed.
            getEntity().getComponent(PhysicsBody.class).getBody().resetMassData();
        }
    }

    public boolean containsPoint(Vector2 vector2) {
        return fixture.testPoint(vector2);
    }


    @Override
    public void getFilter() {
        final PhysicsBody rigidbody = getEntity().getBody();
        // Without a body there is nothing to detach, so the call returns quietly; the fixture
        // field still holds its old reference either way.
        if(rigidbody == null) return;

        rigidbody.getBody().destroyFixture(fixture);
    }

}
