/*
 * Groups records Items under an id, title and description, and its items list starts empty rather
 * than null.
 */
package com.game.core.model.records;

import com.badlogic.gdx.utils.Array;

public final class Category
{
   public int id;
   public String title;
   public String description;
   public Array<Item> items = new Array<>();
   
   public Category(int id, String title, String description)
   {
      this.id = id;
      this.title = title;
      this.description = description;
   }
}
