/*
 * Holds one pooled pair from SkeletonCache: a skeleton and its animation state. The constructor
 * adds the actor to the given layer. load() swaps the pair, play() starts an animation on track 0,
 * act() advances the state and poses the skeleton, and draw() places it at the actor's position
 * and renders it. While the pair is null, play, act and draw do nothing.
 */
package com.game.client.screens.main.layers.character.parts;

import com.a.a.g.PooledPair;
import com.a.c.g.SkeletonCache;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.Skin;
import com.game.client.screens.main.layers.character.Layer;

/** The character of the character layer: a skeleton loaded by name, wearing its skins, playing one animation. */
public final class CharacterRenderer extends Actor {
    /**
     * One renderer is shared by every instance, since it is static.
     */
    private static final SkeletonRenderer skeletonRenderer = new SkeletonRenderer();
    private PooledPair<Skeleton, AnimationState> skeleton;

    public CharacterRenderer(final Layer layer) {
        layer.addActor(this);
    }

    /** Shows the named skeleton in place of the last one; a skeleton that cannot be loaded shows nothing. */
    public void load(final String name, final float scale, final SkeletonCache.Batch2 batch, final String[] skins) {
        // The old pair goes back to the cache before the new one is taken, so a failed load leaves
        // the field null.
        SkeletonCache.release(skeleton);
        skeleton = SkeletonCache.load(name, scale, batch);
        if (skeleton == null) {
            return;
        }
        // The combined skin is made only when at least one named skin is found. Null and unknown
        // names are skipped, and if none match, the skeleton keeps its current skin. Example:
        // skins {"hat", null, "missing"} gives a combined skin holding only "hat".
        Skin combined = null;
        for (final String skin : skins) {
            final Skin found = skin != null ? skeleton.first.getData().findSkin(skin) : null;
            if (found != null) {
                if (combined == null) {
                    combined = new Skin("combined");
                }
                combined.addSkin(found);
            }
        }
        if (combined != null) {
            skeleton.first.setSkin(combined);
        }
        // Resets slot attachments so that those from the newly set skin are the ones shown.
        skeleton.first.setSlotsToSetupPose();
    }

    public void play(final String animation, final boolean loop, final float speed) {
        // An unknown name is dropped here rather than passed to setAnimation, which rejects names
        // the skeleton data does not hold.
        if (skeleton == null || skeleton.first.getData().findAnimation(animation) == null) {
            return;
        }
        // The time scale belongs to the whole state, so it affects every track, not only this
        // animation.
        skeleton.second.setTimeScale(speed);
        skeleton.second.setAnimation(0, animation, loop);
    }

    @Override
    public void act(final float delta) {
        super.act(delta);
        if (skeleton != null) {
            // The state must advance before it is applied, or the pose would lag one frame behind.
            skeleton.second.update(delta);
            skeleton.second.apply(skeleton.first);
        }
    }

    @Override
    public void draw(final Batch batch, final float parentAlpha) {
        if (skeleton == null) {
            return;
        }
        // The position is set on every draw so the skeleton follows the actor. The world transform
        // must be recomputed after it, before rendering.
        skeleton.first.setPosition(getX(), getY());
        skeleton.first.updateWorldTransform();
        // The stage's batch must be a PolygonSpriteBatch; any other Batch fails this cast.
        skeletonRenderer.draw((PolygonSpriteBatch) batch, skeleton.first);
    }
}
