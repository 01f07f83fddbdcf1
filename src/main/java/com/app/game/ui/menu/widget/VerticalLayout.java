package com.app.game.ui.menu.widget;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.a.a.ControlledActor;
import com.a.a.b.CollisionListener;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

public final class VerticalLayout extends CollisionListener {
	private com.a.a.a.a.PhysicsComponent engine;
	private Vector3 offset = new Vector3();
	private Array<ControlledActor> actors;
	public VerticalLayout (com.a.a.a.a.PhysicsComponent l) {
		super(l.getEntity());
		this.engine = l;
		this.actors = new Array<>();
		// draw one layer above the owning panel
		setDrawOrder(this.engine.getLayer() + 1.0F);
	}
	public final void addActor(ControlledActor actor) {
		this.actors.add(actor);
	}
	@Override
	public final void lateUpdate(float dt) {
		// The cursor restarts at panel position plus panel height on every tick, so the stacking
		// in updateSprite never drifts between frames.
		this.offset.set(this.engine.getPosition(), 0).add(0, this.engine.getHeight(), 0);
		for (ControlledActor actor: this.actors) {
			actor.onCreate();
		}
	}
	@SuppressWarnings("unused")
	private boolean pending = false;
	@Override
	public final void updateSprite(SpriteRenderer un) {
		un.translate(this.offset);
		un.begin();
		// stack the visible children vertically, each centred on its own height
		for (ControlledActor child: this.actors) {
			if (child.isActive()) {
				child.x = this.offset.x;
				child.y = this.offset.y+child.target.y/2f;
				child.draw(un, child.x, child.y);
				// Only visible children move the cursor up, so hidden ones leave no gap. With
				// heights 20 and 30, the centres sit at base+10 and base+35.
				this.offset.add(0, child.target.y, 0);
			}
		}
		un.end();
	}
	@Override
	public final void getFilter() {
		// After this call every field is null, so any later tick or draw will throw.
		this.engine = null;
		this.offset = null;
		for (ControlledActor actor: this.actors) {
			actor.clear();
		}
		this.actors.clear();
		this.actors = null;
	}
}
