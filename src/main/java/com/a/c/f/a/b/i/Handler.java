package com.a.c.f.a.b.i;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.Entity;
import com.a.c.f.a.b.i.a.HandlerBinding;
import com.app.core.data.tables.OptionTable;

/**
 * A placed object whose state holds the option it shows now; its view (HandlerBinding) rebuilds
 * the skeleton whenever that option changes.
 */
public class Handler extends PhysicsComponent {
    /**
     * The State object never changes; only its current field does.
     */
    public final State state = new State();

    public Handler(Stage stage) {
        super(stage);
    }

    @Override
    protected void onCreate() {
        // The binding attaches itself on create, and no reference to it is kept.
        new HandlerBinding(this);
    }

    /** The object's world entity. */
    public final Entity getBody() {
        return getEntity();
    }

    @Override
    protected void onDestroy() {
    }

    public static final class State {
        /** The option shown; null while none is. */
        public OptionTable current;
    }
}
