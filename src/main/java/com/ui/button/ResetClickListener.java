/*
 * Forwards every click to the stored actor's onHidden method, ignoring the event and click
 * coordinates.
 */
package com.ui.button;

import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class ResetClickListener
  extends ClickListener
 {
  /**
   * Assigned only in the constructor.
   */
  private ParentFirstVisibilityActor target;

  public ResetClickListener
   (ParentFirstVisibilityActor target)
   {this.target = target;}

  @Override
  public final void clicked
   (InputEvent e, float x, float y)
   {this.target.onHidden();}
 }
