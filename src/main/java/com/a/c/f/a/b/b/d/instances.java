package com.a.c.f.a.b.b.d;

import com.game.core.world.actors.BaseComponent;
import com.a.a.b.ComponentType;
import com.a.a.b.Limits;
import com.a.c.f.a.GameObject;
import com.a.c.f.a.b.ParentComponent;
import com.a.c.f.a.b.b.d.a.Extra;
import com.a.c.f.a.b.b.d.a.speed;
import com.badlogic.gdx.utils.Array;

public final class instances extends BaseComponent {
	private static final instancesClosure helper = new instancesClosure();
    static final Array<instances> all = new Array<>();
	public Extra extra = new Extra(this);
	private speed steering = new speed(this);
	private BaseComponent parent;

	public instances(GameObject gO) {
		super(gO, ComponentType.INSTANCES);
        // Density is set only here, and onReset does not restore it.
        setDensity(6.5e6f);
	}

    // Takes an instance from the shared pool and sets its target.
    public static com.a.c.f.a.b.b.d.instances steerTo(float x, float y) {
        // The cast assumes the pool only ever holds instances of this class; each one obtained
        // here should go back through register.
        com.a.c.f.a.b.b.d.instances sCom = (com.a.c.f.a.b.b.d.instances) helper.obtain();
        sCom.setTarget(x, y);
        return sCom;
    }

    // Hands the instance back to the shared pool.
    public static void register(com.a.c.f.a.b.b.d.instances comp) {
        helper.free(comp);
    }

    @Override
	protected final void onReset() {
        // A pooled instance is reused, so reset puts the limits back to Limits.DEFAULT instead of
        // keeping those of its last use.
        applyLimits(Limits.DEFAULT);
	}

	@Override
	protected final void onDispose() {

	}

	/**
	 * Returns this so calls can be chained.
	 */
	public final instances setParent(ParentComponent gO) {
		parent = gO;
        return this;
	}

	public final BaseComponent getParent() {
		return parent;
	}

}
