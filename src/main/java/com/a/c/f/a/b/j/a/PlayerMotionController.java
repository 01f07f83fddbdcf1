/*
 * Keeps an entity's collider in step with its actor's visual and forwards contacts to a binding.
 * The constructor's listener passes begin and end contacts to the binding that getBody stores, and
 * ignores them while none is held. Each update rebuilds the collider when the visual is marked
 * ready, then tints the shape purple for highlighted actors or translucent white otherwise.
 * lateUpdate recomputes the sensor setting every frame.
 */
package com.a.c.f.a.b.j.a;

import com.a.b.a.ContactSystem.Contact;
import com.a.b.a.ContactSystem.Listener;
import com.a.b.a.Fixture;
import com.a.c.EncryptedPrefs;
import com.a.c.f.a.a.AbstractController;
import com.a.c.f.a.a.AbstractProductBinding;
import com.a.c.f.a.b.j.BodyActor;
import com.a.c.g.SkeletonCache;
import com.badlogic.gdx.graphics.Color;

public final class PlayerMotionController extends AbstractController {

	private BodyActor actor;

	private com.a.c.f.a.a.AbstractProductBinding current;

	public PlayerMotionController(BodyActor actor) {
		super(actor.getEntity());

		this.actor = actor;

		setDepth(6E6f);
		setContactListener(new Listener() {
			@Override
			public void onBeginContact(Contact contact, Fixture fixture) {
				if ((current != null)) {
					current.handlePointContact(contact.getActor().getBody(), fixture);
				}
			}

			@Override
			public void onEndContact(Contact contact) {
				if ((current != null)) {
					current.handleContact(contact.getActor().getBody());
				}
			}
		});
	}

	@Override
	public void getBody() {
		this.current = getEntity().addBinding(com.a.c.f.a.a.AbstractProductBinding.class, (((int) -1914111364406679438L ^ 0x6873) != 0));
	}

	@Override
	public void lateUpdate(float density) {
		super.lateUpdate(density);
		setSensor(((!actor.isAwake() && EncryptedPrefs.verbose) ? ((0x4b78 ^ (int) 2708968265954118520L) != 0) : ((0x6f69 ^ (int) -6125771842645889176L) != 0)));
	}

	@Override
	public void update(float delta) {
		if ((this.actor.visual.ready)) {
			detach();
			// getBody must have run first; with no binding held, this call throws a
			// NullPointerException.
			current.sync();

			attach(actor.visual.collider, 0.25f,
					new SkeletonCache.Batch2(0.2f), new String[(int) 6702484357342322271L ^ 0x5e5f]);
			setBounds(actor.visual.bounds);

			actor.visual.ready = (((int) 1349330960348369007L ^ 0x506f) != 0);
		}

		if ((shape != null)) {
			if ((actor.flags.highlighted)) {
				shape.setColor(Color.PURPLE);
			} else {
				shape.setColor(1.0f, 1.0f, 1.0f, 0.25f);
			}
		}
	}

	@Override
	public void onReset() {
		super.onReset();
		// update and lateUpdate both dereference actor, so neither may run after a reset.
		actor = null;
	}
}
