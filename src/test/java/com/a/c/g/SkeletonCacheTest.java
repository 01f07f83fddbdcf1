/*
 * Checks the Spine skeleton helpers two ways. Loading a skeleton file that does not exist yields
 * null. A SkeletonLoader built over hand-made SkeletonData poses its skeleton from a pooled
 * AnimationState and hands the same state out again after release. No Gdx application runs, so
 * only Gdx.files is set, where a file lookup needs it.
 */
package com.a.c.g;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.app.render.skeleton.SkeletonLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Files;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.BoneData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import org.junit.jupiter.api.Test;

class SkeletonCacheTest {

    @Test
    void missingSkeletonFilesGiveNull() {
        Gdx.files = new Lwjgl3Files();
        assertNull(SkeletonCache.load("no-such-skeleton", 50f, new SkeletonCache.Batch2()));
    }

    @Test
    void pooledSkeletonPlaysAnimation() {
        SkeletonData data = new SkeletonData();
        data.getBones().add(new BoneData(0, "root", null));
        Animation.RotateTimeline turn = new Animation.RotateTimeline(2, 0, 0);
        turn.setFrame(0, 0f, 0f);
        // The rotation goes from 0 at time 0 to 90 at time 1. Half a second in, interpolation
        // gives 45 degrees, which the assert checks within 0.01.
        turn.setFrame(1, 1f, 90f);
        data.getAnimations().add(new Animation("turn", new Array<Animation.Timeline>(new Animation.Timeline[] {turn}), 1f));

        SkeletonLoader pool = new SkeletonLoader(data, new SkeletonCache.Batch2(0.2f));
        Skeleton skeleton = pool.obtainSkeleton();
        AnimationState state = pool.getStoreValue();
        state.setAnimation(0, "turn", false);
        state.update(0.5f);
        state.apply(skeleton);
        assertEquals(45f, skeleton.getRootBone().getRotation(), 0.01f);

        pool.release(state);
        assertNull(state.getCurrent(0));
        assertSame(state, pool.getStoreValue());
    }
}
