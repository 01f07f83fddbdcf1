package com.a.c.f.a.b.j.a;

import com.esotericsoftware.spine.SkeletonData;

/**
 * One animation layer of an actor (its body, the overlay drawn over it, what it throws): the handlers play an animation on
 * it by name, read how far it has run, show or hide it and clear it.
 */
public class AnimationLayer {
    public final com.game.core.world.entity.model.unit.parts.Animator animator;
    public boolean active = true;

    public AnimationLayer() {
        this(new com.game.core.world.entity.model.unit.parts.Animator(new SkeletonData()));
    }

    public AnimationLayer(com.game.core.world.entity.model.unit.parts.Animator animator) {
        this.animator = animator;
    }

    /** Plays the named animation. */
    public void applyTag(String name, boolean loop, float speed) {
        animator.play(name, loop, speed);
    }

    /** How far the animation on the track has run, from 0 to 1. */
    public float getFlag(int track) {
        return animator.getProgress(track);
    }

    /** Shows or hides the layer. */
    public void setActive(boolean active) {
        this.active = active;
    }

    /** Clears the layer's animations. */
    public void refresh() {
        animator.clearTracks();
    }

    /** Dresses the layer in the first of the skins it has. */
    public void setTags(String[] skins) {
        animator.setSkins(skins);
    }

    /** Plays the named animation. */
    public void setSpeed(String name, boolean loop, float speed) {
        animator.play(name, loop, speed);
    }

    /** Plays the named animation. */
    public void refresh(String name, boolean loop, float speed) {
        animator.play(name, loop, speed);
    }

    /** How far the animation on the track has run, from 0 to 1. */
    public float getFilter(int track) {
        return animator.getProgress(track);
    }

    /** Shows or hides the layer. */
    public void setEnabled(boolean active) {
        this.active = active;
    }

    /** Clears the layer's animations. */
    public void setScale() {
        animator.clearTracks();
    }

    public void play(String name, boolean loop, float speed) {
        animator.play(name, loop, speed);
    }

    /** Dresses the layer in the first of the skins it has. */
    public void setNames(String[] skins) {
        animator.setSkins(skins);
    }

    /** How far the animation on the track has run, from 0 to 1. */
    public float getProgress(int track) {
        return animator.getProgress(track);
    }

    /** Clears the layer's animations. */
    public void stop() {
        animator.clearTracks();
    }

    /** Clears the layer's animations. */
    public void reset() {
        animator.clearTracks();
    }

    /** Plays the named animation. */
    public void setAnimation(String name, boolean loop, float speed) {
        animator.play(name, loop, speed);
    }

    /** Plays the named animation. */
    public void setText(String name, boolean loop, float speed) {
        animator.play(name, loop, speed);
    }

    /** Plays the named animation. */
    public void showText(String name, boolean loop, float speed) {
        animator.play(name, loop, speed);
    }

    /** How far the animation on the track has run, from 0 to 1. */
    public float getRatio(int track) {
        return animator.getProgress(track);
    }

    /** Dresses the layer in the first of the skins it has. */
    public void setStrings(String[] skins) {
        animator.setSkins(skins);
    }

    /** Plays the named animation. */
    public void update(String name, boolean loop, float speed) {
        animator.play(name, loop, speed);
    }

    /** Plays the named animation. */
    public void applyState(String name, boolean loop, float speed) {
        animator.play(name, loop, speed);
    }

    /** The name of the animation playing on track 0; "" when none is. */
    public String getBody() {
        return animator.getCurrent(0) == null ? "" : animator.getCurrent(0).getAnimation().getName();
    }

    /** How far the animation on the track has run, from 0 to 1. */
    public float containsPoint(int track) {
        return animator.getProgress(track);
    }
}
