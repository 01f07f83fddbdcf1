/*
 * A clickable actor, drawn as a 117 x 40 textured box with centred text, that sends its button's
 * layer through the network client when clicked. Each onCreate call first decides whether the
 * actor is active: its button must be the world's current one with time left on its timer. A left
 * press inside the box sets hovered, and while that flag holds and the button stays down, the
 * layer is sent. draw tints the box gray while hovered. The static initialiser fills the IV bytes
 * first and then the string table, whose entries the drawing code reads.
 */
package com.a.c.f.a.a.a;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.a.d.InputHandler;
import com.a.c.PhysicsWorld;
import com.app.ui.fonts.FontRegistry;
import com.a.c.f.a.a.ControlledActor;
import com.a.c.f.a.b.a.Button;
import com.app.client.net.NetClient;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import java.security.spec.KeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class HoverButton extends ControlledActor {
   private Button button;
   private boolean hovered;

   public HoverButton(Button button) {
      super(new Vector2(0.0F, 45.0F));
      this.button = button;
   }

   @Override
   public final void onCreate() {
      // Active only while the button is the world's current one and its timer has not run out.
      this.setActive(
         this.button != null
            && this.button.equals(PhysicsWorld.world)
            && this.button.timer.expiresAt + this.button.timer.startedAt - System.currentTimeMillis() > 0L
      );
      // Example: startedAt 1000, expiresAt 500 and now 1400 give 100, so the actor stays active;
      // at now 1500 the sum reaches 0 and it deactivates.
      if (this.isActive()) {
         InputHandler.update();
         if (InputHandler.isButtonJustPressed(Input.Buttons.LEFT)) {
            Vector3 pointer = new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0.0F);
            // unproject turns screen coordinates (y pointing down) into the stage camera's world
            // coordinates, so they can be compared with the actor's x and y.
            this.button.getStage().getCamera().unproject(pointer);
            // Pointer inside the 117 x 40 area centred on this actor.
            this.hovered = Math.abs(pointer.x - this.x) <= 58.5F && Math.abs(pointer.y - this.y) <= 20.0F;
         } else {
            // hovered becomes true only on a just-pressed frame, so a send can only follow a press
            // that began inside the box.
            this.hovered = false;
         }

         InputHandler.update();
         if (InputHandler.isButtonPressed(Input.Buttons.LEFT) && this.hovered) {
            NetClient.getInstance().sendCode(this.button.getLayer());
         }
      } else {
         // Clearing the flag here stops draw from keeping the gray tint after the actor becomes
         // inactive.
         this.hovered = false;
      }
   }

   @Override
   public final void draw(SpriteRenderer renderer, float x, float y) {
      if (this.hovered) {
         renderer.setColor(Color.GRAY);
      }

      // Keep this 117 x 40 size in step with the 58.5 and 20 half-extents of the hit test in
      // onCreate.
      renderer.drawTexture(TextureLoader.load(decodedStrings[3]), x, y, 117.0F, 40.0F, Anchor.CENTER);
      renderer.drawText(FontRegistry.bodyFont, decodedStrings[4], x, y, Anchor.CENTER, 20.0F, decodedStrings[5]);
      renderer.flush();
   }

   /**
    * Used as the IV for every string decrypted in initDecodedStrings.
    */
   public static byte[] cipherBytes;
   public static String[] decodedStrings;

    static {
        // initDecodedStrings passes cipherBytes as the IV, so cipherBytes must be filled first.
        initCipherBytes();
        initDecodedStrings();
    }

    public static void initCipherBytes() {
        cipherBytes = new byte[16];
        cipherBytes[0] = (byte) 55;
        cipherBytes[1] = (byte) -33;
        cipherBytes[2] = (byte) 6;
        cipherBytes[3] = (byte) -7;
        cipherBytes[4] = (byte) -10;
        cipherBytes[5] = (byte) 0;
        cipherBytes[6] = (byte) -91;
        cipherBytes[7] = (byte) 44;
        cipherBytes[8] = (byte) -68;
        cipherBytes[9] = (byte) -115;
        cipherBytes[10] = (byte) 111;
        cipherBytes[11] = (byte) 52;
        cipherBytes[12] = (byte) 68;
        cipherBytes[13] = (byte) -123;
        cipherBytes[14] = (byte) -6;
        cipherBytes[15] = (byte) 38;
    }

    // Input layout: 16-byte salt, 16 unused bytes, then the ciphertext.
    public static String decryptString(String encryptedString, String masterKey, byte[] cipherIV) {
        // Empty input returns at once, with no Base64 decoding and no key derivation.
        if (encryptedString.isEmpty()) return "";
        try {
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedString);
            byte[] saltBytes = new byte[16]; // placeholder salt; overwritten from the input below
            // A decoded input of 48 bytes leaves 16 bytes of ciphertext; fewer than 32 bytes gives
            // a negative array size, and that exception is rethrown below.
            byte[] encryptedData = new byte[(encryptedBytes.length - 32)];
            System.arraycopy(encryptedBytes, 0, saltBytes, 0, 16);
            System.arraycopy(encryptedBytes, 32, encryptedData, 0, encryptedBytes.length - 32);
            // Derives a 256-bit key from masterKey and the salt, using 1431 iterations.
            KeySpec keySpec = new PBEKeySpec(masterKey.toCharArray(), saltBytes, 1431, 256);
            SecretKey secretKey = SecretKeyFactory.getInstance("").generateSecret(keySpec);
            byte[] keyBytes = secretKey.getEncoded();
            SecretKey aesKey = new SecretKeySpec(keyBytes, "AES");
            Cipher aesCipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            aesCipher.init(2, aesKey, new IvParameterSpec(cipherIV));
            byte[] plainTextBytes = aesCipher.doFinal(encryptedData);
            return new String(plainTextBytes, "");
        } catch (Throwable throwableObject) {
            // The catch hands any failure, checked or not, to rethrow.
            throw rethrow(throwableObject);
        }
    }

    public static void initDecodedStrings() {
        decodedStrings = new String[6];
        decodedStrings[5] = decryptString("", "", cipherBytes);
        decodedStrings[1] = decryptString("", "", cipherBytes);
        decodedStrings[3] = decryptString("", "", cipherBytes);
        decodedStrings[4] = decryptString("", "", cipherBytes);
        decodedStrings[2] = decryptString("", "", cipherBytes);
        decodedStrings[0] = decryptString("", "", cipherBytes);
    }

    /**
     * The cast to T is erased at run time, so the original throwable propagates unchanged without
     * being declared; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }

 }
