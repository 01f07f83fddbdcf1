package com.a.c.f.a.b.e;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;

/**
 * A game object as the player's contact listener (ChaserContactListener) reads it when their bodies
 * touch: the id of its owner, which the listener sends, whether it is flipped (then the actor's
 * sensor listener is told of it instead), and the category it contacts.
 */
public class FixtureData extends PhysicsComponent {
    /**
     * Starts empty, not null.
     */
    public String ownerId = "";
    public boolean flipped;
    public int category;

    public FixtureData(Stage stage) {
        super(stage);
    }

    /** Whether the object contacts the given category. */
    public final boolean contactsWith(int category) {
        // An exact match only: category is compared as one value, not as a bit mask.
        return this.category == category;
    }

    @Override
    protected void onDestroy() {
    }
}
