package com.a.c.c.records.bundle;

import com.badlogic.gdx.utils.Array;

public final class Page
{
   public int id;
   public String text;
   public Array<Slot> slots = new Array<>();
   /**
    * These three lists hold the item model (com.a.c.c.j.Item), not the records Item in the same project;
    * all start empty and are never null.
    */
   public Array<com.a.c.c.j.Item> items = new Array<>();
   public Array<com.a.c.c.j.Item> rewards = new Array<>();
   public Array<com.a.c.c.j.Item> extras = new Array<>();
   public long timestamp;
   
   public Page(int id, String text, long timestamp)
   {
      this.id = id;
      this.text = text;
      this.timestamp = timestamp;
   }
}
