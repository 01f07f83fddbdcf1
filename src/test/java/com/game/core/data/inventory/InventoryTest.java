package com.game.core.data.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.a.c.c.j.Item;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.game.client.MainGame;
import org.junit.jupiter.api.Test;

class InventoryTest {
    /** The queue takes items up to its limit; one more is refused (with a notice) and not queued. */
    @Test
    void fullQueueRefusesItem() {
        MainGame.instance = new MainGame(); // no screen yet: the notice finds nowhere to show
        // A headless application exists while items are added. It exits in finally, whatever the
        // outcome.
        HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {});
        try {
            Inventory inventory = new Inventory();
            // Seven adds against a limit of six: the seventh must be refused, leaving 6 queued.
            for (int i = 0; i < 7; i++) {
                inventory.add(new Item());
            }
            assertEquals(6, inventory.queue.size);
        } finally {
            app.exit();
        }
    }
}
