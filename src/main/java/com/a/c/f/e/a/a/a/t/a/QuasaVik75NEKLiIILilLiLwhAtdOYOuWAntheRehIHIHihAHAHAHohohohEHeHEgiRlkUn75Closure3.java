/*
 * Click handler for the options screen: if the master checkbox is checked, it clears the
 * sub-option checkbox, then refreshes the screen.
 */
package com.a.c.f.e.a.a.a.t.a;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure3 extends ClickListener {
   private OptionsScreen owner;

   QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure3(OptionsScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      if (this.owner.masterBox.isChecked()) {
         // 0x11cd XOR 0x11cd is 0, and 0 != 0 is false, so this always unchecks the sub-option.
         this.owner.subOptions.setChecked((0x11cd ^ 0x11cd) != 0);
      }

      // This runs on every click, whether or not the master box is checked.
      this.owner.refresh();
   }
}
