package com.game.client.play.world.objects.actors.units;

import com.game.client.play.world.GameWorld;
import com.game.client.play.world.objects.actors.units.control.Mover;
import com.game.client.play.world.objects.actors.units.control.UnitController;
import com.a.a.b.Limits;
import com.game.engine.config.ObjectType;
import com.game.engine.scene.nodes.GameObject;
import com.badlogic.gdx.utils.Array;

public final class Unit extends GameObject {
    static final Array<Unit> instances = new Array<>();

    private static final QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure factory = new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure();

    private GameObject body;

    public UnitController helper = new UnitController(this);

    private Mover mover = new Mover(this);

    public static Unit create(float x, float y) {
        Unit unit = (Unit) factory.obtain();
        unit.steerTo(x, y);
        return unit;
    }

    public static void register(Unit unit) {
        factory.free(unit);
    }

    public Unit(GameWorld world) {
        super(world, ObjectType.UNIT);
        setDensity(6500000.0f);
    }

    @Override
    protected final void onReset() {
        setLimits(Limits.DEFAULT);
    }

    public final Unit withBody(GameObject newBody) {
        this.body = newBody;
        return this;
    }

    public final GameObject getBodyRef() {
        return this.body;
    }

    @Override
    protected final void onUpdate() {
    }
}
