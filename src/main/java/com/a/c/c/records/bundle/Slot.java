/*
 * Holds one slot's id, level, name and description as public mutable fields, and Page collects
 * these in its slots list.
 */
package com.a.c.c.records.bundle;

public final class Slot
{
   public int id;
   public int level;
   public String name;
   public String description;
   
   public Slot(int id, int level, String name, String description)
   {
      this.id = id;
      this.level = level;
      this.name = name;
      this.description = description;
   }
}
