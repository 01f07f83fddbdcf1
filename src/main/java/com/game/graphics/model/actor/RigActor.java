/*
 * Shows a spine skeleton as a scene2d actor. Callers must set the renderer, rig and rig animation
 * before the first update or draw, since neither method checks for null. update advances the
 * animation and applies it to the rig. draw then moves the rig to the actor's position, recomputes
 * its world transform and renders it with one shared SkeletonRenderer.
 */
package com.game.graphics.model.actor;

import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.Updatable;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;

/** An actor that shows a skeleton: update(delta) plays its animation, draw poses it at the actor's place. */
public class RigActor extends Actor implements Updatable {
    private static final SkeletonRenderer skeletonRenderer = new SkeletonRenderer();
    private SpriteRenderer renderer;
    private Skeleton rig;
    private AnimationState rigAnimation;

    @Override
    public void update(final float delta) {
        rigAnimation.update(delta);
        rigAnimation.apply(rig);
    }

    @Override
    public void draw(final Batch batch, final float parentAlpha) {
        rig.setPosition(getX(), getY());
        rig.updateWorldTransform();
        // The renderer's batch must be a PolygonSpriteBatch, or this cast fails.
        skeletonRenderer.draw((PolygonSpriteBatch) renderer.getBatch(), rig);
    }

    public void setRenderer(final SpriteRenderer renderer) {
        this.renderer = renderer;
    }

    public Skeleton getRig() {
        return rig;
    }

    public void setRig(final Skeleton rig) {
        this.rig = rig;
    }

    public AnimationState getRigAnimation() {
        return rigAnimation;
    }

    public void setRigAnimation(final AnimationState rigAnimation) {
        this.rigAnimation = rigAnimation;
    }
}
