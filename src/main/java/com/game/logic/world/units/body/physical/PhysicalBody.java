package com.game.logic.world.units.body.physical;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.a.c.Stage;
import com.a.a.b.EntityType;
import com.game.engine.data.Presets;
import com.game.engine.scene.entity.Creature;
import com.game.logic.world.units.body.physical.animation.AnimationController;

/** A creature's body in the world: its body animation, the layer drawn over it, whom it aims at and whose look it wears. */
public final class PhysicalBody extends PhysicsComponent implements Creature {
    public final AnimationController bodyAnimation = new AnimationController();
    public final AnimationController animation = new AnimationController();
    public final Targeting targeting = new Targeting();
    public final Profile profile = new Profile();
    /**
     * Set it through applyPreset so that the new behaviour's start hook runs.
     */
    public Presets preset = Presets.DEFAULT;

    public PhysicalBody(Stage world) {
        super(world, EntityType.UNIT);
    }

    public void applyPreset(Presets preset) {
        this.preset = preset;
        // A preset with no behaviour is allowed; then no hook runs.
        if (preset.behavior() != null) {
            preset.behavior().creatureUpdate(this);
        }
    }

    {
        // This block follows the field declarations, so bodyAnimation is built by now. Only
        // completions on the body layer are forwarded, not those on the other layer.
        bodyAnimation.animator.addListener(new com.esotericsoftware.spine.AnimationState.AnimationStateAdapter() {
            @Override
            public void complete(com.esotericsoftware.spine.AnimationState.TrackEntry entry) {
                // The preset is read when the animation completes, so the listener follows later
                // applyPreset calls.
                if (preset.behavior() != null) {
                    preset.behavior().creatureThinking(PhysicalBody.this, entry.getAnimation().getName());
                }
            }
        });
    }

    @Override
    protected void onUpdate(float delta) {
        if (preset.behavior() != null) {
            // The behaviour acts before the layers advance, so completions fired by this frame's
            // update reach it after its per-frame hook.
            preset.behavior().creatureLifing(this, delta);
        }
        bodyAnimation.animator.update(delta);
        animation.animator.update(delta);
    }

    @Override
    protected void onDestroy() {
    }

    /** Whom the body's attack is aimed at; cleared once it is thrown. */
    public static final class Targeting {
        public PhysicsComponent target;
    }

    /** The skin the body, and what it throws, wear. */
    public static final class Profile {
        public String name;
    }
}
