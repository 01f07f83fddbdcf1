package com.a.c.c;

/** The player's skills. */
public final class TileRegistry {
    private TileRegistry() {
    }

    /** A skill on the skill bar: what it is, what it costs, its cooldown and when it was last cast. */
    public static final class CellFinder {
        public final Info info;
        public final Shape shape;
        /**
         * Zero until the first cast; with kind 3000, a cast at 10000 is ready again from 13000.
         */
        public long lastCastTime;
        /** type 1: a skill with two icons (the second shown in mode -1); icons: the skill's icon names. */
        public int type;
        /**
         * Empty rather than null by default, so a skill with no icons can still be looped over.
         */
        public String[] icons = {};

        public CellFinder(Info info, Shape shape) {
            this.info = info;
            this.shape = shape;
        }
    }

    /** id: the skill's id (the code sent to use it); costType: 1 = cost in mana points, 2 = cost in percent of the maximum mana. */
    public static final class Info {
        public final int id;
        /**
         * With costType 2, a cost of 10 against 500 maximum mana takes 50 points.
         */
        public final int costType;

        public Info(int id, int costType) {
            this.id = id;
            this.costType = costType;
        }
    }

    /** cost: the mana cost; kind: the cooldown in ms. */
    public static final class Shape {
        public final long cost;
        public final int kind;

        public Shape(long cost, int kind) {
            this.cost = cost;
            this.kind = kind;
        }
    }
}
