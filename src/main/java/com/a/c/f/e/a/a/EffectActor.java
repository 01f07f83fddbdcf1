/*
 * Loads a Spine skeleton and its animation state through SkeletonCache, advances them on each tick
 * and hands the skeleton to the shared renderer when drawn. tick should run before draw so the
 * drawn pose matches the current frame. If loading returns null, both fields stay null and every
 * method does nothing.
 */
package com.a.c.f.e.a.a;

import com.a.a.c.SpriteRenderer;
import com.a.a.g.PooledPair;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.g.SkeletonCache;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;

public final class EffectActor extends ParentFirstVisibilityActor {
	private AnimationState skeleton;
	private Skeleton data;
	
	public EffectActor(final SpriteRenderer spriteRenderer, final String fileInput, final float scale) {
		super(spriteRenderer);
		final PooledPair<Skeleton, AnimationState> arrayData = SkeletonCache.load(fileInput, 5.0F, new SkeletonCache.Batch2());
		// Both fields are set together from one pair, so the null check on data in tick also
		// guards skeleton.
		if (arrayData != null) {
			this.skeleton = arrayData.second;
			this.data = arrayData.first;
		}
	}
	
	public void play(final String name, final boolean loop) {
		if (this.skeleton != null) {
			this.skeleton.setAnimation(0, name, false);
		}
	}
	
	@Override
	public void draw(final Batch presentor, final float parentAlpha) {
		if (this.data != null) {
			this.renderer.draw(this.data);
		}
	}
	
	@Override
	public void tick(final float delta) {
		if (this.data != null) {
			this.skeleton.update(delta);
			this.skeleton.apply(this.data);
			this.data.update(Gdx.graphics.getDeltaTime());
			this.data.setPosition(this.getX() + this.getWidth() / 2.0F, this.getY() + this.getHeight() / 2.0F);
			// Scale fixed at 25 regardless of actor size; only the centre follows the actor.
			this.data.setScale(25.0F, 25.0F);
			// This runs after the position and scale are set, so the bone world transforms drawn
			// next use them.
			this.data.updateWorldTransform();
		}
	}
}
