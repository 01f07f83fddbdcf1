package com.a.c.f.a.b.g;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.Entity;
import com.a.c.c.p.Item;
import com.a.c.f.a.b.g.a.PositionAdapter;

/**
 * A placed object that shows an item: its state names the item and which of the item's entries
 * (the skin) it wears; its view (PositionAdapter) follows the state.
 */
public class position extends PhysicsComponent {
    /**
     * The State object never changes; updates go through its item and index.
     */
    public final State state = new State();

    public position(Stage stage) {
        super(stage);
    }

    @Override
    protected void onCreate() {
        // The view attaches itself on create, and no reference to it is kept.
        new PositionAdapter(this);
    }

    /** The object's world entity. */
    public final Entity getBody() {
        // Returns the same entity the component itself holds.
        return getEntity();
    }

    @Override
    protected void onDestroy() {
    }

    public static final class State {
        /** The item shown; null while none is. */
        public Item item;
        /** The item's entry whose key is the skin worn. */
        public int index;
    }
}
