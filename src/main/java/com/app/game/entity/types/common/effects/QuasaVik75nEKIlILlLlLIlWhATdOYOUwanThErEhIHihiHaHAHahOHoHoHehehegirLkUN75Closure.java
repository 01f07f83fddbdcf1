package com.app.game.entity.types.common.effects;

import com.esotericsoftware.spine.AnimationState;

/** Hides a timed effect once the animation it closes with has played to its end. */
final class QuasaVik75nEKIlILlLlLIlWhATdOYOUwanThErEhIHihiHaHAHahOHoHoHehehegirLkUN75Closure extends AnimationState.AnimationStateAdapter {
    private final TimedEffect effect;

    QuasaVik75nEKIlILlLlLIlWhATdOYOUwanThErEhIHihiHaHAHahOHoHoHehehegirLkUN75Closure(final TimedEffect effect) {
        this.effect = effect;
    }

    @Override
    public void complete(final AnimationState.TrackEntry entry) {
        // Spine calls complete on every loop end, so this check runs each time; an initialized
        // effect is left alone.
        if (!effect.initialized) {
            effect.reset();
        }
    }
}
