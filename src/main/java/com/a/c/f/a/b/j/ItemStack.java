package com.a.c.f.a.b.j;

import com.a.a.b.Actions;
import com.a.a.b.Direction;
import com.a.c.f.a.b.g.Container;
import com.a.c.f.a.b.j.a.AnimationLayer;
import com.a.c.f.a.b.j.a.Item;
import com.badlogic.gdx.math.Vector2;

/**
 * An actor that strikes with the item it holds: its body animation (sprite), the item, whom it strikes, its skin and the hit
 * effects put on it.
 */
public class ItemStack extends Container {
    public final AnimationLayer sprite = new AnimationLayer();
    public final Item item = new Item();
    public final Shape shape = new Shape();
    public final Info info = new Info();
    public final Vector2 position = new Vector2();
    public Actions action;

    @Override
    public Direction state() {
        return Direction.UP;
    }

    public Vector2 position() {
        return position;
    }

    public void applyState(Actions action) {
        this.action = action;
    }

    /** Whom the strike lands on, and whether its hit is still to come. */
    public static final class Shape {
        public boolean isSensor;
        public Container particle;
    }

    /** The skin the stack and its hit effects wear. */
    public static final class Info {
        public String name;
    }
}
