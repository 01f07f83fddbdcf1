/*
 * A widget actor that paints a background taken from NinePatchCache and then draws its own content
 * on top. The static initializer first fills the shared IV array and then builds a string table by
 * decrypting each entry with that IV. The constructor reads one table entry as the cache key, so a
 * decryption failure surfaces when the class first loads. Drawing uses the inherited renderer for
 * the background before deferring to the superclass.
 */
package com.a.c.f.e.a.a.a.m.b;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.DrawMode;
import com.a.a.c.NinePatchCache;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class DecryptedSprite extends SpriteActor {
  /**
   * Fetched once in the constructor and drawn every frame; nothing shown replaces it.
   */
  private NinePatchCache source;
  
  private ParentFirstVisibilityActor outer;
  
  DecryptedSprite(ParentFirstVisibilityActor outer, SpriteRenderer renderer) {
    super(renderer);
    // Indexes decodedStrings, which the static initializer has already filled, since class
    // initialization always finishes before any constructor runs.
    this.source = NinePatchCache.get(decodedStrings[(int)-2287804670556502859L ^ 0x4B4], (int)4724083263864321072L ^ 0x3402);
    this.outer = outer;
  }
  
  @Override
  public final void draw(Batch batch, float parentAlpha) {
    // The background covers the actor's full current bounds and is drawn before the superclass, so
    // content drawn by super lands on top of it.
    renderer.draw(this.source, getX(), getY(), getWidth(), getHeight(), DrawMode.DEFAULT);
    super.draw(batch, parentAlpha);
  }
  
  public static byte[] cipherData;
  
  public static String[] decodedStrings;
  
  static {
    // Order matters: initDecodedStrings passes cipherData as the IV, and calling it first would
    // hand IvParameterSpec a null array, which throws.
    initCipherData();
    initDecodedStrings();
  }
  
  // Fills the IV used when decrypting the strings below.
  public static void initCipherData() {
    // The array length and each index and byte value come from XOR-ing two constants; each
    // statement sets exactly one byte.
    cipherData = new byte[0x2766 ^ (int)5927203538772961142L];
    cipherData[0x6513 ^ (int)379247051050870035L] = (byte)(0x5FF7 ^ (int)1032678960237928325L);
    cipherData[0x75EC ^ 0x75E8] = (byte)(0xFFFFBE35 ^ 0x4186);
    cipherData[(int)-5242127869622069475L ^ 0x571C] = (byte)(0xFFFFC261 ^ 0x3DCB);
    cipherData[0x2379 ^ 0x2375] = (byte)((int)8858097678353982092L ^ 0x62C4);
    cipherData[(int)-1949012406092942719L ^ 0x328A] = (byte)((int)7577608932022036249L ^ 0xFFFFD8F4);
    cipherData[(int)2294992165182384376L ^ 0x28FF] = (byte)((int)8039887562149474098L ^ 0xFFFFD0EC);
    cipherData[(int)-4653028647769208706L ^ 0x870] = (byte)(0x15E2 ^ 0x15DB);
    cipherData[0x6ADE ^ 0x6ADC] = (byte)(0x6CA9 ^ (int)-6578669147507364716L);
    cipherData[(int)-5193092605960749927L ^ 0x7C96] = (byte)(0xFFFFF9F1 ^ (int)-2166493375115557373L);
    cipherData[0x385C ^ 0x385A] = (byte)((int)3927270631778817093L ^ 0x1450);
    cipherData[0x5364 ^ 0x536E] = (byte)(0xFFFF82B3 ^ 0x7D4C);
    cipherData[0x5BE ^ 0x5B7] = (byte)(0x3C13 ^ (int)6782276547530210366L);
    cipherData[0x1313 ^ (int)-8595787571567521002L] = (byte)((int)-3869801465392388737L ^ 0xFFFFDA9E);
    cipherData[0x686B ^ 0x6866] = (byte)((int)-3628213776945247187L ^ 0xC6A);
    cipherData[0x5607 ^ 0x560F] = (byte)(0x1D94 ^ 0x1D9A);
    cipherData[(int)5363318648280741444L ^ 0x7647] = (byte)(0xFFFFB6A9 ^ (int)-413675938392291039L);
  }
  
  // Decrypts a Base64 blob with an AES key derived from the password.
  public static String decryptString(String encoded, String password, byte[] iv) {
      // Empty input returns at once, skipping Base64 decoding and key derivation.
      if (encoded.isEmpty()) return "";
    try {
      byte[] data = Base64.getDecoder().decode(encoded);
      // Salt bytes are a placeholder.
      byte[] salt = new byte[0x1FA4 ^ 0x1FB4];
      // The decoded blob is split into a leading block copied out as the salt and a remainder
      // treated as ciphertext; input shorter than that block makes this length negative and
      // throws.
      byte[] cipherText = new byte[data.length - (0xF04 ^ 0xF24)];
      System.arraycopy(data, 0x5E3C ^ (int)8019859807525690940L, salt, (int)-3310831056868863660L ^ 0x1154, (int)-2052630583758007375L ^ 0x53A1);
      System.arraycopy(data, (int)202915540920986965L ^ 0x6D75, cipherText, 0x4C61 ^ 0x4C61, data.length - (0x40E6 ^ (int)-522099501561790266L));
      // The password and salt are stretched with a fixed iteration count and key length in bits,
      // and the raw result is wrapped as an AES key.
      PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x5153 ^ 0x55BF, 0x4553 ^ 0x4453);
      byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
      SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
      Cipher cipher = Cipher.getInstance("");
      cipher.init((int)3355482696519271925L ^ 0x45F7, keySpec, new IvParameterSpec(iv));
      byte[] plain = cipher.doFinal(cipherText);
      return new String(plain, "");
    } catch (Throwable t) {
      // Checked exceptions from decoding, key derivation or decryption escape here undeclared; the
      // throw only satisfies the compiler, since rethrow never returns.
      throw rethrow(t);
    }
  }
  
  public static void initDecodedStrings() {
    decodedStrings = new String[(int)6007047221323760879L ^ 0x4ED];
    decodedStrings[0x3CCC ^ (int)-3346882664459125556L] = decryptString("", "", cipherData);
    decodedStrings[0x644F ^ (int)5848600814007903310L] = decryptString("", "", cipherData);
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates unchanged whether
    // checked or not.
    throw (T) thrown;
  }
}
