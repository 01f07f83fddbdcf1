package com.a.c.f.a.b.h;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.Entity;
import com.a.c.c.q.Unit;

/** A game object whose view follows the unit its model currently holds. */
public abstract class ActorHost extends PhysicsComponent {
    /**
     * The model object never changes; views follow its current field.
     */
    public final Model model = new Model();

    protected ActorHost(Stage stage) {
        super(stage);
    }

    /** The world entity of the object. */
    public final Entity getBody() {
        return getEntity();
    }

    /** The entity whose components hold the object's bindings (Entity.addBinding finds one). */
    public final Entity getBodyBinding() {
        // Returns the same entity as getBody.
        return getEntity();
    }

    public static final class Model {
        /** The unit shown now; null while none is. */
        public Unit current;
    }
}
