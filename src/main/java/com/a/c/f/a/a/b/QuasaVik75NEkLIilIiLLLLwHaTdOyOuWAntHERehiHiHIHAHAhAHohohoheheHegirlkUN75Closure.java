package com.a.c.f.a.a.b;

import com.esotericsoftware.spine.AnimationState;

/** The phase view's animation listener: once the phase is over, the end of its closing animation restores the actor's look. */
final class QuasaVik75NEkLIilIiLLLLwHaTdOyOuWAntHERehiHiHIHAHAhAHohohoheheHegirlkUN75Closure extends AnimationState.AnimationStateAdapter {
    private final phase owner;

    QuasaVik75NEkLIilIiLLLLwHaTdOyOuWAntHERehiHiHIHAHAhAHohohoheheHegirlkUN75Closure(phase owner) {
        this.owner = owner;
    }

    @Override
    public void complete(AnimationState.TrackEntry entry) {
        // Runs on every completion, each loop of a looping animation included; the look is
        // restored only while owner.initialized is false.
        if (!owner.initialized) {
            owner.resetView();
        }
    }
}
