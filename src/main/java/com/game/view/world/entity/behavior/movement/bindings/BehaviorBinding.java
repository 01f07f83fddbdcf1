/*
 * Chooses the shared binding singleton that drives a rendered sprite for a given behavior,
 * returning null for any behavior without one.
 */
package com.game.view.world.entity.behavior.movement.bindings;

import com.a.a.b.Position;
import com.game.model.ai.Behavior;
import com.a.c.f.a.a.AbstractProductBinding;
import com.game.view.world.entity.render.sprite.RenderedSprite;
import com.game.view.world.entity.behavior.Binding;

public final class BehaviorBinding extends AbstractProductBinding<RenderedSprite> {
	public BehaviorBinding(RenderedSprite sprite) {
		super(sprite);
	}

	@Override
	protected final Binding<RenderedSprite> createBinding(Position behavior) {
		// The Position argument is cast to Behavior, so anything else throws ClassCastException
		// here.
		switch ((Behavior) behavior) {
			case STEER:
				return SteeringBinding.INSTANCE;
			case SEEK:
				return SeekBinding.INSTANCE;
			case FLEE:
				return FleeBinding.INSTANCE;
			default:
				return null;
		}
	}
}
