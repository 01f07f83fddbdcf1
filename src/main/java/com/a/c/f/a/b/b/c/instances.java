/*
 * A reusable Vehicle subclass backed by a static pool: create takes an object from the pool and
 * steers it to a point, while register and registerAll return objects to it, the latter draining
 * the shared INSTANCES list.
 */
package com.a.c.f.a.b.b.c;

import com.game.core.world.actors.Vehicle;
import com.a.a.b.Defaults;
import com.a.a.b.Limits;
import com.a.c.f.a.Game;
import com.a.c.f.a.b.b.c.a.Wrapper;
import com.a.c.f.a.b.b.c.a.speed;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public final class instances extends Vehicle {
    // Instances waiting to be handed back to the pool by registerAll().
    static final Array<instances> INSTANCES = new Array<>();
    // Pool that hands out and takes back reusable instances.
    private static final QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure HANDLER = new QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure();

    public static instances create(float x, float y) {
        instances un = (instances) HANDLER.obtain();
        un.steerTo(x, y);
        return un;
    }

    public static void register(instances un) {
        HANDLER.free(un);
    }

    /**
     * Each queued entry is freed in list order; an empty list just leaves nothing to free.
     */
    public static void registerAll() {
        Iterator iterator = INSTANCES.iterator();
        while (iterator.hasNext()) {
            instances un = (instances) iterator.next();
            HANDLER.free(un);
        }
        // Clearing after the loop stops the next call from freeing the same objects a second time.
        INSTANCES.clear();
    }


    public Wrapper wrapper = new Wrapper(this);
    private speed speedHelper = new speed(this);
    private Vehicle vehicle;

    public instances(Game game) {
        super(game, Defaults.DEFAULT_LIMITS);
        setDensity(6500000F);
    }

    @Override
    protected final void onReset() {
        // Restoring Limits.DEFAULT here keeps a vehicle set by an earlier user from carrying over.
        setVehicle(Limits.DEFAULT);
    }

    /**
     * Returns this so a call can be chained onto create, as in create(x, y).setVehicle(v).
     */
    public final instances setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
        return this;
    }

    public final Vehicle getVehicle() {
        return vehicle;
    }

    @Override
    protected final void onDispose() {
    }
}
