package com.a.c.f.a.b;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.b.Entity;
import com.a.a.b.EntityType;
import com.a.a.b.State;
import com.a.a.c.GameEvent;
import com.a.c.f.a.World;
import com.badlogic.gdx.math.Vector2;

/**
 * A fixture of the world with health and a state: it takes its first state when it starts, and a
 * new state only where {@link #canChangeState} allows it. Its anchor is where ropes and labels
 * hang from.
 */
public abstract class Fixture extends PhysicsComponent {
    private State state;
    private final Vector2 anchor = new Vector2();

    protected Fixture(World world, int layer, EntityType kind) {
        super(layer, world, kind);
    }

    /** The anchor, relative to the fixture's position. */
    public final void setOrigin(float x, float y) {
        anchor.set(x, y);
    }

    public final Entity getBody() {
        return getEntity();
    }

    @Override
    protected void onStart() {
        // initState is empty here, so the state stays null until a subclass or setState sets one.
        initState();
    }

    protected void initState() {
    }

    public final State getState() {
        return state;
    }

    public final void setState(State next) {
        // The first state is always taken; after that canChangeState decides, and a refused change
        // is dropped without notice.
        if (state == null || canChangeState(state, next)) {
            state = next;
        }
    }

    /**
     * The default allows every change, null included.
     */
    protected boolean canChangeState(State from, State to) {
        return true;
    }

    /** The fixture's health is now health after damage from source; notify tells the fixture's listeners. */
    public void onHealthChanged(Fixture source, long health, long damage, boolean notify) {
        // Health is not stored here; notify only decides whether HEALTH_CHANGED is sent.
        if (notify) {
            onEvent(GameEvent.HEALTH_CHANGED);
        }
    }

    protected void onEvent(GameEvent event) {
    }

    public boolean isDead() {
        return false;
    }

    public boolean isReady() {
        return true;
    }

    public float getHealthFraction() {
        return 1f;
    }

    /**
     * For example, position (10, 4) and origin (0, 2) give an anchor at (10, 6).
     */
    public float getAnchorX() {
        return getPosition().x + anchor.x;
    }

    public float getAnchorY() {
        return getPosition().y + anchor.y;
    }

    @Override
    public void onReset() {
    }

    @Override
    protected void onDestroy() {
        // dispose runs once for each onDestroy.
        dispose();
    }

    protected void dispose() {
    }
}
