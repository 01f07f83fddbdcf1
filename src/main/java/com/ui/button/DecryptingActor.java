/*
 * Draws a texture region under the sprite actor's own rendering, stretched over the actor's
 * bounds. The region is looked up by a name from a string table that the class fills once when it
 * loads: initKeyBytes builds a 16-byte array, then initDecryptedStrings runs each table entry
 * through decrypt with that array as the IV. decrypt derives an AES key from a password string and
 * a salt with PBEKeySpec, then decrypts the Base64 payload. Draw calls only read the cached
 * region.
 */
package com.ui.button;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class DecryptingActor
  extends SpriteActor
 {
  /**
   * Read per instance; the static block has filled decryptedStrings before any constructor runs,
   * so the lookup sees the finished table.
   */
  private TextureRegion loader =
    TextureLoader.load(DecryptingActor.decryptedStrings[(int) -1962752852581395504L ^ 0x53d1]);

  private ParentFirstVisibilityActor parent;

  /**
   * Sixteen bytes built by initKeyBytes; initDecryptedStrings hands them to decrypt as the IV.
   */
  public static byte[] keyBytes;

  public static String[] decryptedStrings;

  // Builds the IV bytes, then decrypts the string table.
  static
   {DecryptingActor.initKeyBytes();
    // Must follow initKeyBytes, because initDecryptedStrings reads keyBytes when it calls decrypt.
    DecryptingActor.initDecryptedStrings();}

  public DecryptingActor(ParentFirstVisibilityActor overlay,
                  SpriteRenderer delegate)
   {
    super(delegate);
    this.parent = overlay;
   }

  @Override
  public final void draw
   (Batch batch,
    float delta)
   {
    // The region is drawn before super.draw, so anything the parent class draws appears over it.
    renderer.draw(
     this.loader,
     super.getX(),
     super.getY(),
     super.getWidth(),
     super.getHeight(),
     Anchor.BOTTOM_LEFT
    );
    super.draw(batch, delta);
   }

  public static void initKeyBytes()
   {
    // A new array on each call replaces the previous one; every index and value is an XOR
    // expression.
    keyBytes = new byte[0x10];
    keyBytes[0x751d ^ 0x7513] = (byte) (0XFFFFF4F5 ^ 0x0B28);
    keyBytes[0x1d85 ^ 0x1d8e] = (byte) ((int) -4556937438945079977L ^ 0XFFFFF289);
    keyBytes[(int) 4335722360930850967L ^ 0x5898] = (byte) (0XFFFFE9BA ^ (int) -4781854581199989141L);
    keyBytes[0x2040 ^ 0x2047] = (byte) ((int) 2360288681832486930L ^ 0XFFFFE7A0);
    keyBytes[0x0000 ^ 0x0002] = (byte) (0X0FC0 ^ 0x0FAC);
    keyBytes[(int) -7775649289925004864L ^ 0x71c1] = (byte) ((int) -4355219785877812323L ^ 0x0B83);
    keyBytes[0x7a66 ^ 0x7a6b] = (byte) (0X1575 ^ 0x1503);
    keyBytes[0x4ca6 ^ 0x4ca3] = (byte) (0X055E ^ (int) -6880132111739648724L);
    keyBytes[(int) -1067682295160227070L ^ 0x3b06] = (byte) ((int) 2210609067271917336L ^ 0x0F1C);
    keyBytes[0x000f ^ 0x0006] = (byte) (0X42CE ^ 0x429E);
    keyBytes[0x454a ^ (int) -8680650700792773310L] = (byte) (0XFFFF9DCA ^ (int) 5849245351160078966L);
    keyBytes[(int) -6250865664244838819L ^ 0xe5d] = (byte) (0XFFFFF144 ^ 0x0EF9);
    keyBytes[(int) -1081607176134308271L ^ 0x4e57] = (byte) ((int) -7936767227028542008L ^ 0x6DDF);
    keyBytes[0x36e4 ^ 0x36e8] = (byte) (0XFFFFF566 ^ (int) 3210858271350983422L);
    keyBytes[(int) -5264077128189584597L ^ 0x5b28] = (byte) (0X7045 ^ (int) 6240786986613895179L);
    keyBytes[(int) 2734479761807006894L ^ 0x5ca4] = (byte) (0X41D2 ^ 0x41AF);
   }

  public static String decrypt
   (String cipherText,
    String saltString,
    byte[] iv)
   {
      // Empty input returns at once without decoding; any later failure, checked or not, is thrown
      // on through rethrow.
      if (cipherText.isEmpty()) return "";try {

    byte[] saltAndEncrypted = Base64.getDecoder().decode(cipherText);
    byte[] salt =
     new byte[(int) -1349493726723939954L ^ 0x619e];

    salt[(int) -6613711480732767024L ^ 0x2cd6] = (byte) (0XFFFFB7EC ^ (int) 2376711240908032015L);
    salt[0x33c5 ^ (int) -3354147837863513151L] = (byte) (0X744D ^ (int) 8504937708903232637L);
    salt[0x78fc ^ (int) 6885136577568209141L] = (byte) (0XFFFF8F18 ^ (int) -2272834338707967835L);
    salt[0x5fa4 ^ 0x5fa9] =
     (byte) ((int) -1554825474511713512L ^ 0x4b4e);
    salt[0x0002 ^ 0x0003] = (byte) (0X1331 ^ 0x1372);
    salt[(int) 1315634064283149093L ^ 0x232d] = (byte) (0XFFFFA1C5 ^ (int) -507371358624129423L);
    salt[0x4452 ^ 0x4451] = (byte) (0XFFFFEA1A ^ (int) 8136310114815579520L);
    salt[0x1454 ^ 0x1458] = (byte) (0X0240 ^ 0x023E);
    salt[0x0007 ^ 0x0002] = (byte) (0XFFFFB71A ^ (int) -9164451618198894376L);
    salt[0x2c53 ^ 0x2c53] = (byte) (0X1FD2 ^ 0x1FD1);
    salt[0xc4c ^ 0xc4e] = (byte) (0XFFFFA9F0 ^ (int) -5722408412789057953L);
    salt[0x41ad ^ 0x41aa] = (byte) (0XFFFFBD22 ^ (int) -5471652339259522362L);
    salt[0x47c2 ^ (int) -3334467344230496311L] = (byte) (0XFFFFF4BA ^ (int) 2249034035135253344L);
    salt[0x50c4 ^ 0x50ca] = (byte) ((int) 5967825841969705439L ^ 0XFFFFCE2C);
    salt[0x6fdc ^ 0x6fd3] = (byte) (0XFFFFDDC0 ^ (int) 1117780339889021459L);

    // Decoded input shorter than 32 bytes gives a negative size here, and the resulting exception
    // leaves through rethrow.
    byte[] encrypted =
     new byte[saltAndEncrypted.length - 0x0020];
    // The first 16 decoded bytes are copied into salt after the fixed values above were set.
    System.arraycopy(saltAndEncrypted, 0x0000,
     salt, (int) 4641752610565542869L ^ 0x53d5, 0x0010);
    System.arraycopy(saltAndEncrypted, (int) -9170855745149715659L ^ 0x3b15,
     encrypted, (int) -1549011355808285370L ^ 0x3d46, saltAndEncrypted.length - 0x0020);

    // saltString serves as the password and the salt array as the salt; iteration count and key
    // length come from the XOR expressions.
    PBEKeySpec keySpec =
     new PBEKeySpec(
      saltString.toCharArray(),
      salt,
      (int) -2635356623899453922L ^ 0x1212,
      (int) -5996930327073781727L ^ 0x921);

    SecretKeyFactory factory =
     SecretKeyFactory.getInstance(
     ""
     );
    byte[] encoded =
     factory.generateSecret(keySpec)
      .getEncoded();
    // The derived bytes become the AES key, so their length must be an AES key size for init to
    // accept them.
    SecretKeySpec key =
     new SecretKeySpec(
      encoded,
      "AES"
     );

    Cipher c =
     Cipher.getInstance(
      ""
     );
    c.init(
     0xe65 ^ (int) 701382019296267879L
     ,
     (key),
     new IvParameterSpec(iv));
    byte[] plain = c.doFinal(encrypted);
    String toString = new String(plain, "");
    return toString;
    } catch (Throwable throwable) {throw rethrow(throwable);}

   }

  public static void initDecryptedStrings()
   {
    // Replaced on each call; both entries go through decrypt with keyBytes as the IV.
    decryptedStrings = new String[0x2];
    decryptedStrings[(int) 7774565669676269943L ^ 0x4176] =
     decrypt("", "", keyBytes);
    decryptedStrings[0x602c ^ 0x602c] =
     decrypt("", "", keyBytes);
   }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow
   (Throwable thrown) throws T
   {throw (T) thrown;}
 }
