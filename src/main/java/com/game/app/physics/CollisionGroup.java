package com.game.app.physics;

import com.badlogic.gdx.physics.box2d.Filter;

/** The collision groups of the level's fixtures. */
public enum CollisionGroup {
    /** Level objects: Box2D's default filter, touching everything. */
    OBJECT(new Filter());

    /**
     * One Filter shared by every fixture in the group, so changing it changes them all.
     */
    public final Filter filter;

    CollisionGroup(Filter filter) {
        this.filter = filter;
    }
}
