/*
 * Slider listener that passes every new slider value to TickRunner.tick.
 */
package com.a.c.f.e.a.a.a.t.a;

import com.app.ui.fonts.TickRunner;
import com.a.c.f.e.a.a.a.f.Slider;

final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure5 implements Slider.ValueListener {
   private OptionsScreen owner;

   QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure5(OptionsScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void onValueChanged(float value) {
      // The value is passed on as it is, with no clamping or rounding.
      TickRunner.tick(value);
   }
}
