/*
 * Draws one region, interned from three entries of a decrypted static string table, over a sprite
 * actor's bounds. When the class loads, the static block builds a 16-byte IV and then fills the
 * table by decrypting each entry through decryptString. The constructor reads entries 3, 4 and 5,
 * so the table has to be filled before any instance exists. Class initialization guarantees this.
 */
package com.app.ui.screen;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.DrawOptions;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class StringTableSpriteB
  extends SpriteActor
{
  private CacheKey region;
  
  private ParentFirstVisibilityActor screen;
  
  /**
   * The unchecked, erased cast lets any checked exception escape undeclared. The RuntimeException
   * return type lets callers write throw rethrow(e), so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    throw (T) thrown;
  }
  
  public static byte[] stringIv;
  public static String[] strings;
  
  StringTableSpriteB(ParentFirstVisibilityActor screen, SpriteRenderer renderer) {
	  super(renderer);
	  // initStrings assigns indices out of order, but all three read here are set during class
	  // initialization, before any constructor runs.
	  this.region = CacheKey.intern(StringTableSpriteB.strings[3], 
					  StringTableSpriteB.strings[4], 
					  StringTableSpriteB.strings[5], false);
	  this.screen = screen;
  }
  
  @Override
  public final void draw(Batch batch, float parentAlpha) {
	  
	  // The region covers the actor's current position and size. The parent's draw follows with
	  // the same batch and alpha.
	  renderer.draw(
    		region, 
            getX(), 
            getY(), 
            getWidth(), 
            getHeight(), 
            DrawOptions.STANDARD); 
    super.draw(batch, parentAlpha);
  }
  
  static
  {
    // This order is required because every decryptString call in initStrings reads stringIv.
    initStringIv();
    initStrings();
  }
  
  public static String decryptString(String encoded, String password, byte[] iv)
  {
      if (encoded.isEmpty()) return "";
    try
    {
      byte[] data = Base64.getDecoder().decode(encoded);
      // the first 16 bytes are the key salt, the ciphertext starts at byte 32
      byte[] salt = new byte[16];
      // The decoded layout is a 16-byte salt, 16 skipped bytes, then ciphertext from byte 32 on.
      // Input under 32 bytes gives a negative length and throws. A 64-byte input gives a 32-byte
      // ciphertext.
      byte[] cipherText = new byte[data.length - 32];
      
      System.arraycopy(data, 0, salt, 0, 16);
      System.arraycopy(data, 32, 
                       cipherText, 0, 
                       data.length - 32);
      
      // 1332 is the iteration count and 256 the derived key length in bits.
      PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 
    		  						1332, 
    		  						256);
      
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
      
      SecretKey derivedKey = keyFactory.generateSecret(keySpec);
      SecretKey aesKey = new SecretKeySpec(derivedKey.getEncoded(), new String(new byte[] { 65, 69, 83 }));
      Cipher cipher = Cipher.getInstance("");
      
      // Mode 2 is Cipher.DECRYPT_MODE; the same IV is used for every entry.
      cipher.init(2, aesKey, new IvParameterSpec(iv));
      byte[] plain = cipher.doFinal(cipherText);
      
      String result = new String(plain, "");
      
      return result;
    }
    catch (Throwable thrown)
    {
      // Failures such as malformed Base64 or a bad padding check leave with their original type.
      throw rethrow(thrown);
    }
  }
  
  public static void initStringIv()
  {
    stringIv = new byte[16];
    stringIv[7] = -42;
    stringIv[9] = 126;
    stringIv[15] = -70;
    stringIv[10] = 46;
    stringIv[4] = 40;
    stringIv[3] = 15;
    stringIv[11] = -4;
    stringIv[13] = 106;
    stringIv[8] = 123;
    stringIv[1] = -119;
    stringIv[5] = -55;
    stringIv[2] = 91;
    stringIv[12] = 33;
    stringIv[6] = -114;
    stringIv[14] = -14;
    stringIv[0] = -115;
  }
  
  public static void initStrings()
  {
    // Six slots are each filled by their own call, but the constructor reads only slots 3 to 5.
    strings = new String[6];
    
    strings[0] = decryptString("", "", stringIv);
    
    strings[3] = decryptString("", "", stringIv);
    
    strings[1] = decryptString("", "", stringIv);
    
    strings[2] = decryptString("", "", stringIv);
    
    strings[5] = decryptString("", "", stringIv);
    
    strings[4] = decryptString("", "", stringIv);
  }
}
