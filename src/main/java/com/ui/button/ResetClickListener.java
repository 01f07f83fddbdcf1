package com.ui.button;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ResetClickListener
  extends ClickListener
 {
  private MenuScreen.ParentFirstVisibilityActor target;

  ResetClickListener
   (MenuScreen.ParentFirstVisibilityActor target)
   {this.target = target;}

  @Override
  public final void clicked
   (InputEvent e, float x, float y)
   {this.target.onHidden();}
 }
