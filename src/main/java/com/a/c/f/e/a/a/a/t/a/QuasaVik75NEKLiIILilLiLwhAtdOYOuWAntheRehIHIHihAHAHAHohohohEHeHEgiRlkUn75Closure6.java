/*
 * Click handler that leaves the options screen and picks the next screen from the static
 * PhysicsWorld.useAltScreen flag.
 */
package com.a.c.f.e.a.a.a.t.a;

import com.a.c.PhysicsWorld;
import com.a.c.f.e.a.a.a.h.a.MainScreen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure6 extends ClickListener {
   private OptionsScreen owner;

   QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure6(OptionsScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // The flag is read on each click, not when the listener is built; true goes to ResultsScreen
      // and false to MainScreen.
      this.owner.navigator.goTo(PhysicsWorld.useAltScreen ? ResultsScreen.class : MainScreen.class);
   }
}
