/*
 * Applies a timed horizontal push to an actor's physics body: start records the duration and speed
 * and resets the elapsed time, and each update advances that time and, while the push runs,
 * rewrites the body's velocity. onStart must have cached the body before an active update reaches
 * it.
 */
package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.game.core.input.KeyInput;
import com.a.c.f.a.b.j.BodyActor;
import com.badlogic.gdx.physics.box2d.Body;

public final class BodyTracker extends CollisionListener {

	private BodyActor actor;
	private Body body;

	private float speed, elapsed, duration;
	private boolean active;

	public BodyTracker(BodyActor actor) {
		super(actor.getEntity());
		this.actor = actor;
	}

	@Override
	public void onStart() {
		body = actor.physicsBody.getBody();
	}

	@Override
	public void update(float delta) {
		KeyInput.update();
		KeyInput.isKeyJustPressed(0x6960 ^ (int) 129091976590027134L);
		if ((active)) {
			this.elapsed += delta;
			if ((this.elapsed >= this.duration)) {
				active = ((0x3db0 ^ 0x3db0) != 0);
			} else {
				// horizontal push that fades out linearly over the duration
				if ((actor.isSensorEnabled())) {
					// The vertical velocity is overwritten with zero; for example, speed 10,
					// duration 2, elapsed 0.5 and direction x 1 give 10 × (1 − 0.25) = 7.5.
					body.setLinearVelocity(actor.getDirection().vector.x * speed * (1 - (this.elapsed / duration)), 0.0f);
				}
			}
		}
	}

	public void start(float duration, float speed) {
		this.duration = duration;
		this.speed = speed;
		this.elapsed = 0.0f;
		active = ((0x20b0 ^ (int) -1308081351408213839L) != 0);
	}

	public boolean isPushing() {
		return active;
	}
}
