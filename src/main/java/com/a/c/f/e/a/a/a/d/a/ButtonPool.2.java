package com.a.c.f.e.a.a.a.d.a;

import com.app.game.screens.home.layers.content.widgets.TabButton;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.utils.Pool;

final class ButtonPool
  extends Pool
{
  private ContentLayer.Header header;
  private ButtonGroup<Button> buttonGroup = new ButtonGroup<>();
  
  ButtonPool(ContentLayer.Header paramHeader)
  {
    this.header = paramHeader;
  }
  
  @Override
  protected final Object newObject()
  {
    ButtonPool pool = this;
    
    TabButton button = new TabButton(pool.header.titleLabel);
    
    button.addListener(new DispatchClickListener(pool, button));
    
    pool.buttonGroup.add(button);
    return button;
  }
}
