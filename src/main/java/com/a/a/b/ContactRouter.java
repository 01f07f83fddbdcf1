/*
 * Routes Box2D contact callbacks to each Collidable stored in world.fixturesByEntity under the
 * entity of either touching body, telling each side about the other. Both bodies are resolved
 * through world.getFixture. A side that resolves to null gets no callbacks, and its partner
 * receives null as the other body. beginContact records a pooled pair when both sides resolve,
 * endContact frees the matching pair, and removeBody purges every pair involving a body.
 * updateBodies replays onFixtureEvent over the recorded pairs, so listeners can hear about
 * contacts that began but have not yet ended.
 */
package com.a.a.b;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.game.engine.physics.PhysicsWorld;

public final class ContactRouter implements ContactListener {

    private final PhysicsWorld world;
    /**
     * Open contacts between two resolved bodies, oldest first. Two fixture contacts between the
     * same bodies add two equal entries, so the list counts contacts rather than distinct body
     * pairs.
     */
    private final Array<ContactPair> pairs = new Array<ContactPair>();
    /**
     * Reuses ContactPair objects so that beginning a contact does not allocate a new one each
     * time.
     */
    private final Pool pairPool = new Pool() {

        @Override
        protected final Object newObject() {
            return new ContactPair();
        }
    };

    public ContactRouter(PhysicsWorld world) {
        this.world = world;
    }

    @Override
    public final void beginContact(Contact contact) {
        // Either result may be null; it is still passed to the other side's listeners as the
        // partner.
        Collidable un = world.getFixture(contact.getFixtureA().getBody());
        Collidable un1 = world.getFixture(contact.getFixtureB().getBody());

        if (un != null)
        {
            Array array = world.fixturesByEntity.get(un.getEntity());
            // Each listener is told of the other body and that fixture's user data when a contact begins
            for (int i = 0; i < array.size; i++)
            {
                Collidable listener = (Collidable) array.get(i);
                listener.beginContact(un1, contact, contact.getFixtureB().getUserData());
            }
        }

        if (un1 != null)
        {
            Array array = world.fixturesByEntity.get(un1.getEntity());
            for (int i = 0; i < array.size; i++)
            {
                Collidable listener = (Collidable) array.get(i);
                listener.beginContact(un, contact, contact.getFixtureA().getUserData());
            }
        }

        if (un != null && un1 != null)
        {
            // A pair is recorded only when both bodies map to an entity, and the record comes from
            // the pool, so it must be released through pairPool.free and not dropped.
            pairs.add(((ContactPair) pairPool.obtain()).init((PhysicsBody) un, (PhysicsBody) un1));
        }
    }

    @Override
    public final void endContact(Contact contact) {
        Collidable un = world.getFixture(contact.getFixtureA().getBody());
        Collidable un1 = world.getFixture(contact.getFixtureB().getBody());

        Array array;
        if (un != null
                && (array = world.fixturesByEntity.get(un.getEntity())) != null)
        {
            for (int i = 0; i < array.size; i++)
            {
                ((Collidable) array.get(i)).endContact(un1, contact, contact.getFixtureB().getUserData());
            }
        }

        Array array1;
        if (un1 != null
                && (array1 = world.fixturesByEntity.get(un1.getEntity())) != null)
        {
            for (int i = 0; i < array1.size; i++)
            {
                ((Collidable) array1.get(i)).endContact(un, contact, contact.getFixtureA().getUserData());
            }
        }

        // Searches from the newest entry and frees only the first match. With two equal pairs
        // open, each endContact removes exactly one. A null side can never match, because pairs
        // are stored only when both sides are non-null.
        for (int i = pairs.size - 1; i >= 0; i--)
        {
            if (pairs.get(i).matches((PhysicsBody) un, (PhysicsBody) un1))
            {
                pairPool.free(pairs.removeIndex(i));
                return;
            }
        }

    }

    /**
     * For each open pair, every listener of body A's entity is given body B, and every listener of
     * body B's entity is given body A. Unlike the contact callbacks, no Contact or user data is
     * passed. Listeners are told only when this method is called.
     */
    public final void updateBodies() {
        for (int i = 0; i < pairs.size; i++)
        {
            ContactPair pair = pairs.get(i);

            Array array = world.fixturesByEntity.get(pair.getBodyA().getEntity());
            for (int j = 0; j < array.size; j++)
            {
                ((Collidable) array.get(j)).onFixtureEvent(pair.getBodyB());
            }

            Array array1 = world.fixturesByEntity.get(pair.getBodyB().getEntity());
            for (int j = 0; j < array1.size; j++)
            {
                ((Collidable) array1.get(j)).onFixtureEvent(pair.getBodyA());
            }
        }
    }

    @Override
    public final void preSolve(Contact contact, Manifold oldManifold) {
        Collidable un = world.getFixture(contact.getFixtureA().getBody());
        Collidable un1 = world.getFixture(contact.getFixtureB().getBody());

        // The two loops are independent, so a true returned by one side's listener does not stop
        // the other side's listeners from being asked.
        if (un != null)
        {
            Array array = world.fixturesByEntity.get(un.getEntity());
            // Stops at the first listener that returns true
            for (int i = 0; i < array.size
                    && !((Collidable) array.get(i)).preSolve(un1, contact, oldManifold,
                    contact.getFixtureB().getUserData()); i++)
            {
            }
        }

        if (un1 != null)
        {
            Array array = world.fixturesByEntity.get(un1.getEntity());
            for (int i = 0; i < array.size
                    && !((Collidable) array.get(i)).preSolve(un, contact, oldManifold,
                    contact.getFixtureA().getUserData()); i++)
            {
            }
        }
    }

    @Override
    public final void postSolve(Contact contact, ContactImpulse impulse) {
        Collidable un = world.getFixture(contact.getFixtureA().getBody());
        Collidable un1 = world.getFixture(contact.getFixtureB().getBody());

        if (un != null)
        {
            Array array = world.fixturesByEntity.get(un.getEntity());
            // Stops at the first listener that returns true
            for (int i = 0; i < array.size
                    && !((Collidable) array.get(i)).postSolve(un1, contact, impulse); i++)
            {
            }
        }

        if (un1 != null)
        {
            Array array = world.fixturesByEntity.get(un1.getEntity());
            for (int i = 0; i < array.size
                    && !((Collidable) array.get(i)).postSolve(un, contact, impulse); i++)
            {
            }
        }
    }

    /**
     * Walks backwards so that removeIndex only shifts entries already visited. Unlike endContact,
     * it frees every pair involving the body, not just the first.
     */
    final void removeBody(PhysicsBody body) {
        for (int i = pairs.size - 1; i >= 0; i--)
        {
            ContactPair pair = pairs.get(i);
            if (pair.involves(body))
            {
                pairPool.free(pairs.removeIndex(i));
            }
        }
    }

    /**
     * An unordered pair of bodies, compared by reference. Instances are recycled through pairPool,
     * so fields are overwritten by init on reuse.
     */
    private static final class ContactPair {

        private PhysicsBody bodyA;
        private PhysicsBody bodyB;

        public final PhysicsBody getBodyA() {
            return bodyA;
        }

        public final PhysicsBody getBodyB() {
            return bodyB;
        }

        public final ContactPair init(PhysicsBody a, PhysicsBody b) {
            bodyA = a;
            bodyB = b;
            return this;
        }

        public final boolean matches(PhysicsBody a, PhysicsBody b) {
            // The non-short-circuit operators are harmless here because every operand is a plain
            // reference comparison. Precedence groups the expression as (A==a and B==b) or (A==b
            // and B==a), so a pair stored as (x, y) also matches (y, x).
            return bodyA == a & bodyB == b | bodyA == b & bodyB == a;
        }

        public final boolean involves(PhysicsBody body) {
            return bodyA == body || bodyB == body;
        }
    }

}
