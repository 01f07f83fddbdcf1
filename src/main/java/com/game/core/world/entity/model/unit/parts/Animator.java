package com.game.core.world.entity.model.unit.parts;

import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;

/** A unit's animation player: spine's AnimationState over one skeleton, playing animations by name. */
public final class Animator extends AnimationState {
    public final Skeleton skeleton;

    public Animator(SkeletonData data) {
        // State data and skeleton share the same data, so found animations and set skins match.
        super(new AnimationStateData(data));
        skeleton = new Skeleton(data);
    }

    /** Plays the named animation on track 0; a name the skeleton lacks (hidden names are blank) plays an empty one that ends at once. */
    public void play(String name, boolean loop, float speed) {
        Animation animation = getData().getSkeletonData().findAnimation(name);
        if (animation == null) {
            // Length 0 and no timelines, so the entry completes on the next update.
            animation = new Animation(name, new Array<>(), 0);
        }
        // Replaces whatever track 0 plays; speed scales only this entry.
        setAnimation(0, animation, loop).setTimeScale(speed);
    }

    /** How far the animation on the track has run, from 0 to 1; 1 when the track is empty or its animation has no length. */
    public float getProgress(int track) {
        TrackEntry entry = getCurrent(track);
        // A zero or negative end would make the division below meaningless, so report done.
        if (entry == null || entry.getAnimationEnd() <= 0) {
            return 1;
        }
        // Track time keeps growing past the end, looping too, hence the cap: 0.5 s into 2 s gives
        // 0.25; 3 s into 2 s gives 1.
        return Math.min(entry.getTrackTime() / entry.getAnimationEnd(), 1);
    }

    /** Advances the tracks and poses the skeleton, which sends the tracks' events to the listeners. */
    @Override
    public void update(float delta) {
        super.update(delta);
        // Posed after the update, so the skeleton shows the advanced time.
        apply(skeleton);
    }

    /** How long the animation on the track has run, in seconds; 0 when the track is empty. */
    public float getTrackTime(int track) {
        TrackEntry entry = getCurrent(track);
        return entry == null ? 0 : entry.getTrackTime();
    }

    /** Dresses the skeleton in the first of the skins it has. */
    public void setSkins(String[] skins) {
        // Null and unknown names are skipped; if none matches, the skin stays as it was. skins
        // must not be null.
        for (String skin : skins) {
            if (skin != null && skeleton.getData().findSkin(skin) != null) {
                skeleton.setSkin(skin);
                return;
            }
        }
    }
}
