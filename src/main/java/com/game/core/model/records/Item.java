/*
 * Holds one records item's id, count, name and description, plus the ItemRegistry entry looked up
 * from an id during construction.
 */
package com.game.core.model.records;

import com.app.cache.ItemRegistry;

public final class Item
{
   public int id;
   public int count;
   public String name;
   public String description;
   public ItemRegistry registry;
   
   public Item(int id, int count, String name, String description, int registryId)
   {
      this.id = id;
      this.count = count;
      this.name = name;
      this.description = description;
      // registryId itself is not kept, only the result of the lookup.
      this.registry = ItemRegistry.getById(registryId);
   }
}
