/*
 * Click handler that sets the visibility of the owning MainMenuScreen's firstView and secondView
 * from two constant flags, switching the screen between them.
 */
package com.a.c.f.e.b;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class ToggleVisibilityListener2 extends ClickListener {
   private MainMenuScreen outer;

   ToggleVisibilityListener2(MainMenuScreen outerClass) {
      super();
      this.outer = outerClass;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // Both views are set on each click, so repeated clicks leave the same state.
      this.outer.firstView.setVisible((0x68c9 ^ 0x68c8) != 0);
      this.outer.secondView.setVisible((0x3de6 ^ (int) 6423465358895627750L) != 0);
   }
}
