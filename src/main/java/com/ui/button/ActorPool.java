/*
 * Pools overlay entries; when no free one exists, newObject builds an Entry bound to the stored
 * overlay and its context.
 */
package com.ui.button;

import com.game.client.screen.menu.MenuScreen;

import com.badlogic.gdx.utils.Pool;

public final class ActorPool
  extends Pool
 {
  private MenuScreen.Overlay overlay;

  public ActorPool
   (MenuScreen.Overlay overlay)
   {this.overlay = overlay;}

  @Override
  protected final Object newObject()
   {return this.overlay.new Entry(this.overlay.context);}
 }
