package com.a.c.f.a.b;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.BodyState;
import com.a.a.b.Collidable;
import com.a.a.b.CollisionListener;
import com.a.a.b.EntityType;
import com.a.a.b.PhysicsBody;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * A world object with a state and time left. Its hooks run as the world drives it: its first step
 * gives onBodyCreated then onFixtureEvent, each frame gives update, removal gives onRemoved. A
 * contact with another Body happens only where shouldCollide allows it for their two states.
 */
public abstract class Body extends PhysicsComponent {
    /**
     * Every body starts in INITIAL until setState moves it.
     */
    private BodyState state = BodyState.INITIAL;

    public Body(Stage stage, int layer, EntityType kind) {
        super(layer, stage, kind);
        // Box2D enables each contact again every step, so the gate is set anew in each preSolve.
        new CollisionListener(getEntity()) {
            @Override
            public boolean preSolve(Collidable other, Contact contact, Manifold oldManifold, Object userData) {
                // Only contacts with another Body are gated; any other contact keeps its enabled
                // flag.
                if (other.getEntity().getFixture() instanceof Body) {
                    Body body = (Body) other.getEntity().getFixture();
                    // This body's state goes first and the other's second.
                    contact.setEnabled(shouldCollide(state, body.getState()));
                }
                return false;
            }
        };
    }

    public final BodyState getState() {
        return state;
    }

    public final void setState(BodyState state) {
        this.state = state;
    }

    public final void setVelocity(float x, float y) {
        getVelocity().set(x, y);
    }

    @Override
    protected void onStart() {
        // onBodyCreated always runs before onFixtureEvent.
        onBodyCreated(getEntity().getBody());
        onFixtureEvent();
    }

    @Override
    protected final void onUpdate(float delta) {
        // Final, so subclasses step in update rather than overriding onUpdate.
        update(delta);
    }

    @Override
    protected final void onDestroy() {
        // Final, so subclasses clean up in onRemoved.
        onRemoved();
    }

    /** A hit from another body: the health it leaves and the damage it did. */
    public void onCollide(Body other, long health, long hit, boolean sensor) {
    }

    protected abstract void onBodyCreated(PhysicsBody body);

    protected abstract void onFixtureEvent();

    protected abstract boolean shouldCollide(BodyState kind, BodyState other);

    protected abstract void update(float dt);

    public abstract boolean isFinished();

    public abstract boolean isAlive();

    public abstract float getFraction();

    public abstract float getHealth();

    /** Clears the components' state once the time has run out. */
    public abstract void onUpdate();

    protected abstract void onRemoved();
}
