package com.a.c.f.a.b;

import com.a.a.b.ActorType;
import com.a.c.f.a.Stage;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * An actor hosted by a stage under an id and a name. Created, it builds its components and then
 * its listeners; destroyed, it lets them go. It reports its rotation, position and what it covers.
 */
public abstract class HostedActor {
    protected final Stage stage;
    public final int id;
    public final String name;
    /** Where the actor is drawn among the others (higher is later). */
    public float drawOrder;
    /** What the actor listens for. */
    public final Array<ActorType> listeners = new Array<>();

    protected HostedActor(Stage stage, int id, String name) {
        this.stage = stage;
        this.id = id;
        this.name = name;
    }

    public final void setDensity(float drawOrder) {
        this.drawOrder = drawOrder;
    }

    public final void create() {
        // Components first, so setupListeners sees them built.
        initComponents();
        setupListeners();
    }

    public final void destroy() {
        // Cleared before onDestroy, which therefore sees no listener types.
        listeners.clear();
        onDestroy();
    }

    protected void initComponents() {
    }

    protected void setupListeners() {
    }

    protected abstract void onDestroy();

    public final void addListener(ActorType type) {
        // Duplicates are kept, and each is added again.
        listeners.add(type);
    }

    public float getRotation() {
        return 0f;
    }

    public float getPosition() {
        return 0f;
    }

    public boolean containsPoint(Vector2 point) {
        return false;
    }
}
