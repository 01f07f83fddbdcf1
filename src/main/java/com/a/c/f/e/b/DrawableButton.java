/*
 * Themed button that paints a texture region across its whole bounds before the inherited drawing
 * runs. The texture name comes from a static string table that is filled when the class loads. A
 * fixed byte array is built first and then serves as the IV for each password-based AES
 * decryption. Each decryption reads a Base64 payload that carries its own salt ahead of the
 * ciphertext.
 */
package com.a.c.f.e.b;

import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class DrawableButton extends ThemedButton {

  /**
   * This instance initializer reads the static string table, which the static block has already
   * filled by the time any instance exists.
   */
  private TextureRegion cachedButton = TextureLoader.load(decryptedStrings[0x684b ^ 0x684a]);

  private MainMenuScreen level;

  public DrawableButton(MainMenuScreen lkun, SpriteRenderer un) {
    super(un);
    level = lkun;
  }

  @Override
  public final void draw(Batch batch, float f) {
    // Drawn first with a bottom-left anchor at the actor's position and size, so the parent's
    // drawing lands on top of it.
    renderer.draw(
        cachedButton,
        getX(), getY(),
        getWidth(), getHeight(),
        Anchor.BOTTOM_LEFT);
    super.draw(batch, f);
  }
    
  /*
   * Bytes passed as the IV to decrypt.
   */
  public static byte[] encryptedBytes;
  /**
   * Must run before initDecryptedStrings, because every decrypt call there passes this array as
   * its IV.
   */
  public static void initEncryptedBytes(){
	  encryptedBytes = new byte[0x789c ^ (int)-2075574268988458868L];
	  encryptedBytes[0x265f ^ (int)4470456292460209747L] = (byte) (0x45bc ^ (int)76162272807896480L);
	  encryptedBytes[0x3425 ^ 0x342d] = (byte) (0xffff8a4a ^ (int)1970852018440402410L);
	  encryptedBytes[0x18a ^ (int)3659343678431822211L] = (byte) (0x27b1 ^ 0xffffd83e);
	  encryptedBytes[0x533e ^ (int)-4475176032021753027L] = (byte) (0xffffabde ^ (int)3257716085377487924L);
	  encryptedBytes[0x773a ^ (int)-380816329021556930L] = (byte) (0xffffcae6 ^ (int)9068490340725437789L);
	  encryptedBytes[0x4be1 ^ 0x4be4] = (byte) (0x6653 ^ 0xffff998d);
	  encryptedBytes[0x60a5 ^ (int)-2605241382666739547L] = (byte) (0xffff9507 ^ (int)-5775815403401876785L);
	  encryptedBytes[0x46da ^ (int)-8969860256473528612L] = (byte) (0x75a9 ^ (int)4346040023427085821L);
	  encryptedBytes[0x274e ^ (int)2657559942667446081L] = (byte) (0x79aa ^ (int)-6191568581252056648L);
	  encryptedBytes[0x53b6 ^ 0x53b1] = (byte) (0x5ee9 ^ 0xffffa10a);
	  encryptedBytes[0x5b42 ^ 0x5b48] = (byte) (0x3698 ^ (int)799769519500310269L);
	  encryptedBytes[0x3609 ^ (int)3701858455888344584L] = (byte) (0xffffada7 ^ (int)2811566225677636139L);
	  encryptedBytes[(int)-8768147452424334493L ^ 0x536e] = (byte) (0x63c3 ^ (int)-5579226619890867267L);
	  encryptedBytes[0x1c78 ^ (int)-6005849625527837574L] = (byte) (0xffff9572 ^ 0x6ac1);
	  encryptedBytes[0xe3e ^ (int)1227395000568909360L] = (byte) (0xffffcf99 ^ (int)-1116172505996840893L);
	  encryptedBytes[0x5f3f ^ (int)2773065395806953268L] = (byte) (0x3ec8 ^ (int)6331500625800478435L);
  }
  
  /*
   * Decrypts a Base64 payload holding the salt and the ciphertext.
   */
  public static String decrypt(
                    // Base64 payload, password and initialization vector
                    String encryptedStringBase64,
                    String password,
                    byte[] iv
  ) {
    // An empty payload returns an empty string at once, without touching any of the crypto
    // classes.
    if (encryptedStringBase64.isEmpty()) return "";
    String encryptedData = "";
    try {
      // Decode the Base64 payload. ->
      byte[] decryptedBytes = Base64.getDecoder().decode(encryptedStringBase64);
      
      // Salt buffer with placeholder contents; filled from the payload below. ->
      byte[] tempBytes = new byte[0x5860 ^ (int)7119260347294308464L];
      
      // salt is the same array as tempBytes, so the first copy below fills it directly.
      byte[] salt = tempBytes;
      
      // Extract salt and ciphertext from the payload. ->
      byte[] encryptedBytes = new byte[decryptedBytes.length - (0x7593 ^ (int)592587469736670643L)];
      // The first copy takes the leading bytes of the payload as salt, and the second takes
      // everything after that prefix as ciphertext. Both offsets and lengths must agree on the
      // prefix size. A payload shorter than the prefix makes the buffer size above negative, and
      // that allocation throws.
      System.arraycopy(
                          decryptedBytes,
                          (int)4849081213203263753L ^ 0x3109,
                          salt,
                          0x1491 ^ 0x1491,
                          0x27f7 ^ 0x27e7
      );
      System.arraycopy(
                          decryptedBytes,
                          0x5296 ^ 0x52b6,
                          encryptedBytes,
                          0x2fbf ^ (int)-8015877591158214721L,
                          decryptedBytes.length - (0x3790 ^ (int)-4771949768140114000L)
      );
      
      // Derive the AES key from the password. ->
      PBEKeySpec passwordBasedEncryptionKeySpecification = new PBEKeySpec(
                                                                           password.toCharArray(),
                                                                           salt,
                                                                           (int)6437332459674667238L ^ 0xe1f,
                                                                           (int)-46310678142635209L ^ 0x3237
      );
      SecretKeyFactory passwordBasedEncryptionKeyFactory = SecretKeyFactory.getInstance(
                                                                                            ""
      );
      
      // Only the encoded bytes of the derived secret are kept, rewrapped under the AES algorithm
      // name so the cipher accepts them as a key.
      SecretKeySpec secretKey = new SecretKeySpec(
                                           passwordBasedEncryptionKeyFactory.generateSecret(passwordBasedEncryptionKeySpecification).getEncoded(),
                                           "AES"
      );
      
      // Decrypt. ->
      Cipher cipher = Cipher.getInstance("");
      
      // The first argument is the cipher mode constant. The IV comes from the caller, so every
      // payload decrypted through the string table shares the same IV.
      cipher.init(
                     (int)-8849732572414996274L ^ 0x10cc,
                     secretKey,
                     new IvParameterSpec(iv)
      );
      
      byte[] plainText = cipher.doFinal(encryptedBytes);
      
      // The plaintext bytes are turned into text using the named charset.
      encryptedData = new String(plainText, ""); 
    }
    catch (Throwable thrown) {
      // Any failure, checked or not, leaves through rethrow unchanged, so callers see the original
      // exception type rather than a wrapper.
      throw rethrow(thrown);
    }
    
    return encryptedData;
  }
  
  /*
   * Strings decrypted when the class is loaded.
   */
  public static String[] decryptedStrings;
  public static void initDecryptedStrings(){
	  // Each slot is filled by its own decrypt call, using the IV array built by
	  // initEncryptedBytes.
	  decryptedStrings = new String[0x5f67 ^ 0x5f65];
	  decryptedStrings[0x65e8 ^ 0x65e8] = decrypt("", "", encryptedBytes);
	  decryptedStrings[0x3da7 ^ 0x3da6] = decrypt("", "", encryptedBytes);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets a checked exception escape without a throws clause. The declared
    // RuntimeException return is never reached; it only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
  
  static {
    // The order matters here. The IV array must exist before the strings are decrypted, and both
    // steps finish before any instance's field initializer reads the table.
    initEncryptedBytes();
    initDecryptedStrings();
  }}
