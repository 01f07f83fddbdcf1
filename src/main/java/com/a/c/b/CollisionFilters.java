/*
 * Fixed Box2D collision filters, each pairing one category bit with a mask of the categories it
 * may touch; two fixtures collide only when each one's mask holds the other's category.
 */
package com.a.c.b;

import com.badlogic.gdx.physics.box2d.Filter;

public final class CollisionFilters {

    public static final class CollisionFilter extends Filter {
        public CollisionFilter(int categoryBits, int maskBits) {
            this.categoryBits = (short) categoryBits;
            this.maskBits = (short) maskBits;
        }
    }

    public static final CollisionFilter filterA = new CollisionFilter(
            0x1, 0x6);
    /**
     * 0x19 is bits 0x1, 0x8 and 0x10, so B collides with A (A's mask 0x6 holds 0x2) and with D
     * (D's mask 0x2).
     */
    public static final CollisionFilter filterB = new CollisionFilter(
            0x2, 0x19);
    public static final CollisionFilter filterC = new CollisionFilter(
            0x4, 0x1);
    public static final CollisionFilter filterD;

    static {
        new CollisionFilter(0x8, 0x2);
        filterD = new CollisionFilter(0x10,
                0x2);
    }
}
