package com.game.app.world.level.objects.pickups.display;

import com.a.a.b.CollisionListener;
import com.game.app.world.level.objects.pickups.position;

/** Shows which item a pickup holds. */
public final class ItemDisplay extends CollisionListener {
    private final position pickup;

    public ItemDisplay(position pickup) {
        super(pickup.getScene());
        this.pickup = pickup;
    }

    /** The texture of the item lying there; null once it is taken. */
    public String getTextureName() {
        // Reads the slot on every call, so it returns null as soon as the item is taken.
        return pickup.slot.item != null ? pickup.slot.item.textureName : null;
    }
}
