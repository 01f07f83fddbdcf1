/*
 * A fixed-size button that draws an icon texture and tints it light grey while it is pressed. Its
 * position is set by offsets subtracted from the scaled world width and height, with iOS using
 * different offsets. The static initialiser first fills ivBytes and then builds strings by passing
 * encoded text, a password and that IV to decrypt. The constructor looks its icon up by name in
 * strings, so class initialisation must complete before any instance exists.
 */
package com.a.c.f.e.a.a;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.game.core.WorldConstants;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class IconButton extends ThemedButton {
   private TextureRegion icon;
   public static byte[] ivBytes;
   public static String[] strings;

   static {
      // Must run before initSecretStrings, because every decrypt call there passes ivBytes as the
      // IV.
      initEncryptedBytes();
      initSecretStrings();
   }

   public IconButton(SpriteRenderer renderer) {
      super(renderer);
      // The texture name comes from strings, which is filled once during static initialisation.
      this.icon = TextureLoader.load(strings[(int)-2512394098216787986L ^ 0x1fef]);
      this.setSize(67.0F, 63.0F);
      if (Gdx.app.getType() != Application.ApplicationType.iOS) {
         this.setPosition((float)(WorldConstants.scaledWidth - ((int)525702730015065811L ^ 0x46dc)), (float)(WorldConstants.scaledHeight - (0x5b61 ^ (int)3880813499546360686L)), (int)1014744954926286050L ^ 0x44f0);
      } else {
         this.setPosition((float)(WorldConstants.scaledWidth - (0x6d53 ^ (int)-5795611264151425771L)), (float)(WorldConstants.scaledHeight - (0x176b ^ 0x1775)), (int)2057991136735155077L ^ 0x5397);
      }
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      if (this.isPressed()) {
         renderer.setColor(Color.LIGHT_GRAY);
      }

      // The icon is drawn anchored bottom-left over the button's bounds. Resetting the colour
      // afterwards keeps the press tint from carrying over to later draws.
      renderer.draw(this.icon, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT);
      renderer.resetColor();
   }

   public static void initEncryptedBytes() {
      // The array length, every index and every byte value come from constant expressions. The
      // filled array is the IV shared by the decrypt calls in this class.
      ivBytes = new byte[(int)-1385989773235043272L ^ 0x4428];
      ivBytes[0x3b03 ^ (int)-5828156267167728885L] = (byte)(0x270c ^ (int)-3509659313637415091L);
      ivBytes[0x4c3e ^ (int)-2596932411950347208L] = (byte)(0xffffc988 ^ (int)-1759611619718973934L);
      ivBytes[0x3683 ^ 0x3687] = (byte)((int)-3356103641416041466L ^ 0xffff83b5);
      ivBytes[0x5dbb ^ 0x5db8] = (byte)(0xffffa9cb ^ (int)5801771170671908367L);
      ivBytes[(int)-5556856755176058153L ^ 0x52d6] = (byte)(0x5bd1 ^ 0x5bb1);
      ivBytes[0x7865 ^ 0x786e] = (byte)(0xffffaf8e ^ (int)7286747733782712364L);
      ivBytes[(int)-469777630141333071L ^ 0x41bf] = (byte)(0xffffda7c ^ 0x25c4);
      ivBytes[(int)6247281020115104606L ^ 0x3357] = (byte)(0x68df ^ 0x688c);
      ivBytes[(int)2849054830540890129L ^ 0x2011] = (byte)((int)-4868488534031329856L ^ 0x15b8);
      ivBytes[0x79f9 ^ 0x79f4] = (byte)(0xffffb45d ^ (int)204997311569349574L);
      ivBytes[0x534 ^ (int)7281734235637941560L] = (byte)(0x45be ^ (int)-1490348407556913706L);
      ivBytes[(int)-3101617242761067291L ^ 0x4ea] = (byte)((int)-3680973103669676415L ^ 0x76a5);
      ivBytes[0x5582 ^ 0x5580] = (byte)(0x1655 ^ (int)-9002087706787834334L);
      ivBytes[(int)-7598506735350820072L ^ 0x531d] = (byte)((int)6351651263733570449L ^ 0xffffe403);
      ivBytes[0x348c ^ 0x348b] = (byte)(0x7dfd ^ (int)7956411350878551499L);
      ivBytes[0x7fe5 ^ (int)3790338037771173871L] = (byte)(0x5226 ^ (int)8921252685655593595L);
   }

   /**
    * Expects Base64 text whose decoded bytes start with a salt header followed by ciphertext.
    * Empty input returns an empty string without touching the cipher.
    */
   public static String decrypt(String encoded, String password, byte[] iv) {
       if (encoded.isEmpty()) return "";
      try {
         byte[] decoded = Base64.getDecoder().decode(encoded);
         // salt placeholder, overwritten by the first 16 decoded bytes
         byte[] salt = new byte[0x640e ^ 0x641e];
         // If the decoded input is shorter than the header, this length is negative and creating
         // the array throws; the catch below rethrows that exception.
         byte[] cipherText = new byte[decoded.length - (0x497 ^ 0x4b7)];
         System.arraycopy(decoded, 0x7a7 ^ 0x7a7, salt, 0x55c9 ^ (int)-8125546282526681655L, 0x23da ^ (int)-4411473678382914614L);
         System.arraycopy(decoded, 0x517e ^ (int)-8405492242290028194L, cipherText, 0x938 ^ (int)-4301044438500636360L, decoded.length - (0x26c6 ^ 0x26e6));
         // Derives the key from the password and the salt taken from the header, using a constant
         // iteration count and a constant key length in bits.
         PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x5331 ^ (int)1953675263107683983L, 0x1a17 ^ 0x1b17);
         SecretKeyFactory factory = SecretKeyFactory.getInstance("");
         byte[] keyBytes = factory.generateSecret(spec).getEncoded();
         // The derived key bytes are used directly as an AES key.
         SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(0x50f6 ^ 0x50f4, key, new IvParameterSpec(iv));
         // doFinal processes only the bytes after the header, using the key and the shared IV.
         byte[] plain = cipher.doFinal(cipherText);
         return new String(plain, "");
      } catch (Throwable thrown) {
         // sneakyThrow rethrows any failure unchanged and without wrapping, including checked
         // crypto exceptions, so callers see the original exception.
         throw lombok.Lombok.sneakyThrow(thrown);
      }
   }

   public static void initSecretStrings() {
      // Both slots are filled here, and the constructor reads one of them by a constant index.
      strings = new String[(int)2544384672494806677L ^ 0x6697];
      strings[0x4181 ^ (int)-6475457656000593535L] = decrypt("", "", ivBytes);
      strings[0x7338 ^ 0x7339] = decrypt("", "", ivBytes);
   }
}
