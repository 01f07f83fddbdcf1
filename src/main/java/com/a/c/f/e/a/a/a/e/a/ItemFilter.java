/*
 * Tests each item against fixed constants to decide whether an inventory panel accepts it; the
 * constructor only stores the given actor.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.a.c.c.j.Item;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.a.c.f.e.a.a.a.f.InventoryPanel;

final class ItemFilter
    implements InventoryPanel.ItemFilter
{
    private Actor menu;

    ItemFilter(Actor itemMenu)
    {
        menu = itemMenu;
    }

    @Override
    public final boolean accept(Item item)
    {
        // The type id test runs before the definition id test, so an item matching both gets the
        // first branch's result.
        if (item.definition.type.id == (0x7c9a ^ (int) -6998205985386890106L))
        {
            return (0x524d ^ (int) -5266706520053099956L) != 0;
        }
        if (item.definition.id == (0x629b ^ (int) 8521978365312262738L))
        {
            return (0x3e7c ^ 0x3e7d) != 0;
        } else
        {
            return ((int) 7852250328001942270L ^ 0x12fe) != 0;
        }
    }
}
