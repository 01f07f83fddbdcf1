package com.game.model.ai;

import com.a.a.b.Position;

/** What a sprite is doing: steering off, seeking or fleeing. A BehaviorBinding keeps one binding for each. */
public enum Behavior implements Position {
    /**
     * Each constant needs its own binding, so adding a constant means adding a binding.
     */
    STEER,
    SEEK,
    FLEE
}
