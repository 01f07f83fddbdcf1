/*
 * Reacts to physics contacts for a body actor. A matching flipped fixture is handed to the actor's
 * sensor listener, other fixture data may trigger a rate-limited send of its owner id, and ending
 * contact passes null to that listener. Every path first requires the actor's sensor to be
 * enabled.
 */
package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.a.b.Collidable;
import com.a.c.GameContext;
import com.a.c.f.a.b.e.FixtureData;
import com.a.c.f.a.b.j.BodyActor;
import com.a.c.h.Utils;
import com.game.core.net.PacketSender;
import com.badlogic.gdx.physics.box2d.Contact;

public final class ChaserContactListener extends CollisionListener {
	private BodyActor	actor;
	
	
	public ChaserContactListener(BodyActor actor) {
		super(actor.getEntity());
		this.actor = actor;
	}
	
	/**
	 * Stamped only when a packet is actually sent, so a send skipped because flags are enabled
	 * leaves this cooldown unchanged.
	 */
	private long lastContactMillis;
	@Override public final void onFixtureEvent(Collidable fix) {
		if(!actor.isSensorEnabled())return;
		if(fix.getEntity().getFixture() instanceof FixtureData) {
			FixtureData data = (FixtureData) fix.getEntity().getFixture();
			// Forwarding needs all three: the fixture is flipped, fails the clock contact check
			// unless the clock sensor is off, and misses the target category unless filtering is
			// off.
			if(data.flipped && (!actor.clock.isSensorEnabled() || !data.contactsWith(actor.clock.isRunning())) &&
					(!actor.filterEnabled || !data.contactsWith(actor.targetCategory))) {
				actor.sensorListener.handleFixtureData(data);
			} else
			// rate-limited by two 500 ms cooldowns
			if(Utils.isTimeUp(lastContactMillis, 500) &&
					Utils.isTimeUp(GameContext.instance.getSession().lastSendMillis, 500)) {
				if(!actor.flags.enabled) {
					lastContactMillis = System.currentTimeMillis();
					PacketSender.getInstance().sendStringPair(((FixtureData)
							fix.getEntity().getFixture()).ownerId);
				}
			}
		}
	}
    @Override public final void endContact(Collidable target, Contact contact, Object q) {
        if(!actor.isSensorEnabled() || !(target.getEntity().getFixture() instanceof FixtureData))return;
        // Any FixtureData leaving contact sends null, not that fixture's own data.
        actor.sensorListener.handleFixtureData((FixtureData)null);
    }
}
