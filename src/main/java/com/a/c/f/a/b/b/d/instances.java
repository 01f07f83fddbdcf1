/*
 * A physics component with a fixed density that is handed out and taken back through a static pool
 * helper; steerTo obtains one and sets its target, register frees it, and each instance can hold
 * an optional parent component.
 */
package com.a.c.f.a.b.b.d;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.EntityType;
import com.a.a.b.Limits;
import com.a.c.f.a.b.b.d.a.Extra;
import com.a.c.f.a.b.b.d.a.speed;
import com.badlogic.gdx.utils.Array;

public final class instances extends PhysicsComponent {
	private static final instancesClosure helper = new instancesClosure();
    static final Array<instances> all = new Array<>();
	public Extra extra = new Extra(this);
	private speed steering = new speed(this);
	private PhysicsComponent parent;

	public instances(Stage gO) {
		super(gO, EntityType.INSTANCES);
        setDensity(6.5e6f);
	}

    // Takes an instance from the shared pool and sets its target.
    public static com.a.c.f.a.b.b.d.instances steerTo(float x, float y) {
        // The pooled object is cast, so a ClassCastException is thrown if the helper yields any
        // other type.
        com.a.c.f.a.b.b.d.instances sCom = (com.a.c.f.a.b.b.d.instances) helper.obtain();
        sCom.moveTo(x, y);
        return sCom;
    }

    // Hands the instance back to the shared pool.
    public static void register(com.a.c.f.a.b.b.d.instances comp) {
        helper.free(comp);
    }

    @Override
	protected final void onReset() {
        setDirection(Limits.DEFAULT);
	}

	@Override
	protected final void onDestroy() {

	}

	/**
	 * Returns this so the call can be chained after steerTo.
	 */
	public final instances setParent(PhysicsComponent gO) {
		parent = gO;
        return this;
	}

	public final PhysicsComponent getParent() {
		return parent;
	}

}
