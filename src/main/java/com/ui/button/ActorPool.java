package com.ui.button;

import com.game.client.screen.menu.MenuScreen;

import com.badlogic.gdx.utils.Pool;

final class ActorPool
  extends Pool
 {
  private MenuScreen.Overlay overlay;

  ActorPool
   (MenuScreen.Overlay overlay)
   {this.overlay = overlay;}

  @Override
  protected final Object newObject()
   {return this.overlay.new Entry(this.overlay.context);}
 }
