/*
 * A square on-screen button that flips a boolean flag on the body actor's store and draws a
 * texture chosen by that flag. The constructor places it by an offset from the scaled world width,
 * using a different offset on iOS. It also wires a click listener to onActivated, which is static
 * so the same change can be triggered without a button instance. draw reads the flag on every
 * frame, so the icon follows the state however it was changed.
 */
package com.a.c.f.e.a.a;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.game.core.WorldConstants;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.RenderDefaults;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureFactory;
import com.a.c.EncryptedPrefs;
import com.a.c.f.a.b.Registry;

public final class ActivateButton extends ThemedButton {
   public ActivateButton(SpriteRenderer renderer) {
      super(renderer);
      this.setSize(89.0F, 89.0F);
      if (Gdx.app.getType() != Application.ApplicationType.iOS) {
         this.setPosition((float)(WorldConstants.scaledWidth - ((int)8917202007509441625L ^ 0x1c71)), 25.0F, 0x4d5d ^ 0x4d49);
      } else {
         this.setPosition((float)(WorldConstants.scaledWidth - ((int)7368737602901380499L ^ 0xd05)), 25.0F, 0x18cf ^ (int)8951707074685835483L);
      }

      this.addListener(new ClickListener() {
         @Override
         public final void clicked(InputEvent event, float x, float y) {
            ActivateButton.onActivated();
         }
      });
   }

   public static void onActivated() {
      // Replaces the flag with one of two constant booleans, chosen by its current value. The
      // store is fetched again through Registry.BodyActor.getStore() for every access.
      Registry.BodyActor.getStore().toggle.enabled = !Registry.BodyActor.getStore().toggle.enabled ? (0x44a9 ^ 0x44a8) != 0 : (0x4559 ^ (int)8003950080430196057L) != 0;
      // The flag is read after the assignment above, so the store value is written to
      // EncryptedPrefs and setPersisted is called only when the new value is enabled.
      if (Registry.BodyActor.getStore().toggle.enabled) {
         EncryptedPrefs.current.set(Registry.BodyActor.getStore().getValue());
         Registry.BodyActor.getStore().prefs.setPersisted((0x6e4a ^ (int)-3697794781171126710L) != 0);
      }

   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      if (this.isPressed()) {
         renderer.setColor(Color.LIGHT_GRAY);
      }

      // The null check keeps draw from failing before the store has a toggle; the colour reset and
      // flush below still run.
      if (Registry.BodyActor.getStore().toggle != null) {
         // The texture name is the decimal string of one of two constants, picked by the flag.
         renderer.draw(TextureFactory.loadTexture("" + (Registry.BodyActor.getStore().toggle.enabled ? 0x424c ^ 0x4265 : (int)3117702105737990808L ^ 0x12b0)), this.getX(), this.getY(), this.getWidth(), this.getHeight(), RenderDefaults.defaultRegion);
      }

      renderer.resetColor();
      renderer.flush();
   }
}
