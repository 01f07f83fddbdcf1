package com.game.client.world.entity.unit.sensor;

import com.a.a.a.a.PhysicsComponent;
import com.a.c.c.p.Item;
import com.game.client.world.entity.unit.Unit;
import com.game.engine.core.BodyStates;

/** A monster: a unit made from a template that says what it is and how big (0 = a common one, more = an elite). */
public final class Sensor extends Unit {
    public final Template template;

    public Sensor(PhysicsComponent body, Template template) {
        // Every monster is of kind endType.
        super(body, BodyStates.endType);
        this.template = template;
    }

    public static final class Template {
        public final Item item;
        public final int size;

        /**
         * Holds the item and size as given; size is 0 for a common monster.
         */
        public Template(Item item, int size) {
            this.item = item;
            this.size = size;
        }
    }
}
