package com.a.c.f.a.b.c;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.Entity;

/** A layer of the world's scenery: a body that drifts with its sway; a removable one leaves the scene once past its threshold. */
public class Layer extends PhysicsComponent {
    public boolean removable;

    public Layer(final Stage stage) {
        super(stage);
    }

    public final Entity getBody() {
        return getEntity();
    }

    @Override
    protected void onDestroy() {
    }
}
