package com.a.c.f.a.b.j.a;

import com.a.a.b.CollisionListener;
import com.a.a.b.ContactTarget;
import com.a.a.b.Fixture;
import com.a.a.b.FixtureConstants;
import com.a.c.GameContext;
import com.a.c.f.a.b.e.FixtureData;
import com.a.c.f.a.b.j.BodyActor;
import com.a.c.h.Utils;
import com.a.d.net.NetworkSender;
import com.badlogic.gdx.physics.box2d.Contact;

/**
 * Contact listener bound to one BodyActor's body; every event is ignored while that actor is
 * disabled.
 */
public final class ChaserContactListener extends CollisionListener {
	private BodyActor	actor;
	
	
	public ChaserContactListener(BodyActor actor) {
		super(actor.getBody());
		this.actor = actor;
	}
	
	private long lastContactMillis;
	@Override public final void onFixtureEvent(Fixture fix) {
		if(!actor.isEnabled())return;
		if(fix.getUserData().arrowHeight()==FixtureConstants.DEFAULT_DATA) {
			FixtureData data = (FixtureData) fix.getUserData().getOwner();
			// A flipped fixture is passed to the sensor listener unless an enabled clock or filter
			// matches its contacts; anything else falls through to the rate-limited send.
			if(data.flipped && (!actor.clock.isSensorEnabled() || !data.contactsWith(actor.clock.isRunning())) &&
					(!actor.filterEnabled || !data.contactsWith(actor.targetCategory))) {
				actor.sensorListener.handleFixtureData(data);
			} else
			// rate-limited by two 500 ms cooldowns
			if(Utils.isTimeUp(lastContactMillis, 500) &&
					Utils.isTimeUp(GameContext.instance.getSession().lastSendMillis, 500)) {
				if(!actor.flags.enabled) {
					// Stamp before sending, so a further contact within 500 ms sends nothing even
					// though the session timestamp also gates it.
					lastContactMillis = System.currentTimeMillis();
					NetworkSender.getInstance().sendStringPair(((FixtureData)
							fix.getUserData().getOwner()).ownerId);
				}
			}
		}
	}
    @Override public final void onContactEvent(ContactTarget target, Contact contact, Object q) {
        if(!actor.isEnabled() || target.getUserData().arrowHeight()!=FixtureConstants.DEFAULT_DATA)return;
        // A contact event always passes null, never the fixture's data.
        actor.sensorListener.handleFixtureData((FixtureData)null);
    }
}
