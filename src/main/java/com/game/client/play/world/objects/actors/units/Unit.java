package com.game.client.play.world.objects.actors.units;

import com.a.a.a.c.Stage;
import com.game.client.play.world.objects.actors.units.control.Mover;
import com.game.client.play.world.objects.actors.units.control.UnitController;
import com.a.a.b.Limits;
import com.a.a.b.EntityType;
import com.a.a.a.a.PhysicsComponent;
import com.badlogic.gdx.utils.Array;

public final class Unit extends PhysicsComponent {
    static final Array<Unit> instances = new Array<>();

    private static final QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure factory = new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure();

    private PhysicsComponent body;

    public UnitController helper = new UnitController(this);

    private Mover mover = new Mover(this);

    public static Unit create(float x, float y) {
        Unit unit = (Unit) factory.obtain();
        unit.moveTo(x, y);
        return unit;
    }

    public static void register(Unit unit) {
        factory.free(unit);
    }

    public Unit(Stage world) {
        super(world, EntityType.UNIT);
        setDensity(6500000.0f);
    }

    @Override
    protected final void onReset() {
        setDirection(Limits.DEFAULT);
    }

    public final Unit withBody(PhysicsComponent newBody) {
        this.body = newBody;
        return this;
    }

    public final PhysicsComponent getBodyRef() {
        return this.body;
    }

    @Override
    protected final void onDestroy() {
    }
}
