package com.game.app.world.level.components.actions;

import com.game.app.world.level.objects.pickups.position;

/** Clicking a pickup takes its item: the slot is emptied and the pickup leaves the level. */
public final class ClickAction implements Runnable {
    private final position pickup;

    public ClickAction(position pickup) {
        this.pickup = pickup;
    }

    @Override
    public void run() {
        // A second click on an already empty slot does nothing, so the pickup is destroyed only
        // once.
        if (pickup.slot.item != null) {
            pickup.slot.item = null;
            pickup.destroy();
        }
    }
}
