/*
 * Click handler that copies the persist checkbox state into the static EncryptedPrefs.flag and
 * passes the same value to EncryptedPrefs.setFlag.
 */
package com.a.c.f.e.a.a.a.t.a;

import com.a.c.EncryptedPrefs;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure4 extends ClickListener {
   private OptionsScreen owner;

   QuasaVik75NEKLiIILilLiLwhAtdOYOuWAntheRehIHIHihAHAHAHohohohEHeHEgiRlkUn75Closure4(OptionsScreen owner) {
      this.owner = owner;
   }

   @Override
   public final void clicked(InputEvent event, float x, float y) {
      // An assignment expression evaluates to the value it assigns, so the static field and the
      // setFlag argument always get the same boolean.
      EncryptedPrefs.setFlag(EncryptedPrefs.flag = this.owner.persistBox.isChecked());
   }
}
