package com.a.c.f.a.b.j.a;

import com.esotericsoftware.spine.SkeletonData;

/**
 * One animation layer of an actor (its body, the overlay drawn over it, what it throws): plays an animation by name, tells
 * how far it has run, is shown or hidden, cleared and dressed in a skin. The handlers call each of these under several
 * names; every name below does what the first of its group does.
 */
public class AnimationLayer {
    public final com.game.core.world.entity.model.unit.parts.Animator animator;
    /**
     * Only a flag: hiding the layer does not stop or clear its animator.
     */
    public boolean active = true;
    /** The skeleton of the layer's model, by name; null or empty while it has none (BodyControlledActor shows it). */
    public String name;

    public AnimationLayer() {
        // A layer made this way gets an animator on an empty SkeletonData.
        this(new com.game.core.world.entity.model.unit.parts.Animator(new SkeletonData()));
    }

    public AnimationLayer(com.game.core.world.entity.model.unit.parts.Animator animator) {
        this.animator = animator;
    }

    /** Plays the named animation. */
    public void play(String name, boolean loop, float speed) {
        animator.play(name, loop, speed);
    }

    /**
     * Each alias below forwards to play unchanged, so keep them in step with play's parameters.
     */
    public void applyTag(String name, boolean loop, float speed) {
        play(name, loop, speed);
    }

    public void applyState(String name, boolean loop, float speed) {
        play(name, loop, speed);
    }

    public void refresh(String name, boolean loop, float speed) {
        play(name, loop, speed);
    }

    public void setAnimation(String name, boolean loop, float speed) {
        play(name, loop, speed);
    }

    public void setSpeed(String name, boolean loop, float speed) {
        play(name, loop, speed);
    }

    public void setText(String name, boolean loop, float speed) {
        play(name, loop, speed);
    }

    public void showText(String name, boolean loop, float speed) {
        play(name, loop, speed);
    }

    public void update(String name, boolean loop, float speed) {
        play(name, loop, speed);
    }

    public void playAnimation(String name, boolean loop, float speed) {
        play(name, loop, speed);
    }

    /** How far the animation on the track has run, from 0 to 1. */
    public float getProgress(int track) {
        return animator.getProgress(track);
    }

    /**
     * Each of these aliases returns the same value as getProgress for the track.
     */
    public float containsPoint(int track) {
        return getProgress(track);
    }

    public float getFilter(int track) {
        return getProgress(track);
    }

    public float getFlag(int track) {
        return getProgress(track);
    }

    public float getRatio(int track) {
        return getProgress(track);
    }

    /** The name of the animation playing on track 0; "" when none is. */
    public String getBody() {
        // Only track 0 is read; animations on other tracks never show here.
        return animator.getCurrent(0) == null ? "" : animator.getCurrent(0).getAnimation().getName();
    }

    /** Shows or hides the layer. */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Same as setActive.
     */
    public void setEnabled(boolean active) {
        setActive(active);
    }

    /** Clears the layer's animations. */
    public void reset() {
        animator.clearTracks();
    }

    /**
     * Each of these clears every track, like reset.
     */
    public void refresh() {
        reset();
    }

    public void setScale() {
        reset();
    }

    public void stop() {
        reset();
    }

    /** Dresses the layer in the first of the skins it has. */
    public void setSkins(String[] skins) {
        animator.setSkins(skins);
    }

    /**
     * Each of these passes the skins to setSkins unchanged.
     */
    public void setNames(String[] skins) {
        setSkins(skins);
    }

    public void setStrings(String[] skins) {
        setSkins(skins);
    }

    public void setTags(String[] skins) {
        setSkins(skins);
    }
}
