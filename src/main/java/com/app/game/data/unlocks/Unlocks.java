package com.app.game.data.unlocks;

import com.badlogic.gdx.utils.IntMap;

/** What the player has unlocked, by type id; a type never listed has status NONE. */
public final class Unlocks {
    public enum Status { NONE, UNLOCKED }

    private final IntMap<Status> statuses = new IntMap<>();

    public Status getStatus(int typeId) {
        // Defaults to NONE for ids never stored, so the result is not null.
        return statuses.get(typeId, Status.NONE);
    }
}
