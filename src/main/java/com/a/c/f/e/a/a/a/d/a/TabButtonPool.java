/*
 * A pool that creates item buttons drawn with the header's renderer, each given a click listener
 * and added to one shared button group.
 */
package com.a.c.f.e.a.a.a.d.a;

import com.game.text.ItemButton;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class TabButtonPool
  extends Pool
{
  private ContentLayer.Header header;
  private ButtonGroup<Button> buttonGroup = new ButtonGroup<>();
  
  TabButtonPool(ContentLayer.Header paramHeader)
  {
    this.header = paramHeader;
  }
  
  @Override
  protected final Object newObject()
  {
    TabButtonPool pool = this;
    
    ItemButton button = new ItemButton(pool.header.getRenderer());
    
    button.addListener(new DispatchClickListener(pool, button));
    
    // Every pooled button joins the same group, so the group's checked-state rules span all of
    // them.
    pool.buttonGroup.add(button);
    return button;
  }
}
