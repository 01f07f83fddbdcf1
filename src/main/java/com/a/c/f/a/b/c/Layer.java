package com.a.c.f.a.b.c;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.Entity;

/** A layer of the world's scenery: a body that drifts with its sway; a removable one leaves the scene once past its threshold. */
public class Layer extends PhysicsComponent {
    /**
     * False by default, so a layer stays in the scene unless marked.
     */
    public boolean removable;

    public final com.a.c.f.a.b.c.a.SwaySpring sway;

    public Layer(final Stage stage) {
        super(stage);
        // Its sway moves it and its joint orders it by how fast it rises.
        sway = new com.a.c.f.a.b.c.a.SwaySpring(this);
        // Made for its side effect; no reference to the joint is kept.
        new com.a.c.f.a.b.c.a.SwayJoint(this);
    }

    public final Entity getBody() {
        return getEntity();
    }

    @Override
    protected void onDestroy() {
    }
}
