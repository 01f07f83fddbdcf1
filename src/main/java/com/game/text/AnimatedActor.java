/*
 * Wraps a Spine skeleton and its animation state from SkeletonCache so callers can pick an
 * animation and draw it each frame, centred in a box. If loading returns null, both fields stay
 * null and every later call does nothing.
 */
package com.game.text;

import com.a.c.g.SkeletonCache;
import com.a.a.g.PooledPair;
import com.a.a.c.SpriteRenderer;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;
import com.badlogic.gdx.Gdx;

public final class AnimatedActor {
   private AnimationState animationPlayer;
   private Skeleton skeleton;

   public AnimatedActor(String name, float scale) {
      PooledPair<Skeleton, AnimationState> result;
      if ((result = SkeletonCache.load(name, 3.5F, new SkeletonCache.Batch2())) != null) {
         this.animationPlayer = result.second;
         this.skeleton = result.first;
      }

   }

   public final void setAnimation(String animationName, boolean loop) {
      if (this.animationPlayer != null) {
         this.animationPlayer.setAnimation(0x1421 ^ (int)-6370828902595554271L, animationName, loop);
      }

   }

   public final void draw(SpriteRenderer batch, float x, float y, float width, float height) {
      if (this.skeleton != null) {
         // Advances the animation by the frame time and poses the skeleton with it, so the drawn
         // pose matches this frame.
         this.animationPlayer.update(Gdx.graphics.getDeltaTime());
         this.animationPlayer.apply(this.skeleton);
         this.skeleton.update(Gdx.graphics.getDeltaTime());
         // centre the skeleton inside the given bounds
         this.skeleton.setPosition(x + width / 2.0F, y + height / 2.0F);
         this.skeleton.setScale(25.0F, 25.0F);
         // This runs after position and scale are set, so the bones draw with this frame's
         // placement rather than the last one's.
         this.skeleton.updateWorldTransform();
      }

      if (this.skeleton != null) {
         batch.draw(this.skeleton);
      }

   }
}
