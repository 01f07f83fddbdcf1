/*
 * Holds a single entry's id, title, subtitle, amount and tooltip in public mutable fields, each
 * set once by the constructor.
 */
package com.game.core.model.entries;

public final class Entry
{
   public int id;
   public String title;
   public String subtitle;
   public int amount;
   public String tooltip;
   
   public Entry(int id, String title, String subtitle, int amount, String tooltip)
   {
      this.id = id;
      this.title = title;
      this.subtitle = subtitle;
      this.amount = amount;
      this.tooltip = tooltip;
   }
}
