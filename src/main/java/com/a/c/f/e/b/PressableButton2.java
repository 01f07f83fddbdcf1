/*
 * Draws a pressable themed button: a nine-patch frame filling the widget bounds, an inset
 * nine-patch panel, an icon, and two text lines to the right of them. The draw method checks
 * shared state on ButtonSkin to choose what to show. If that state is set, it shows one value from
 * it plus the entries read from EncryptedPrefs. Otherwise it shows a fixed pair of lines from the
 * decryptedStrings table. That table and cipherBytes are static and are built once in the static
 * initializer, before any instance field reads them, by passing each entry through decryptString
 * with a password-derived AES key.
 */
package com.a.c.f.e.b;

import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.NinePatchCache;
import com.a.a.c.TextureLoader;
import com.a.a.c.Tints;
import com.a.c.EncryptedPrefs;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class PressableButton2
  extends ThemedButton
{
  /**
   * The three drawables are looked up when each button is constructed, by indexing
   * decryptedStrings. This works only because the static block has already filled that table.
   */
  private NinePatchCache batch = NinePatchCache.get(decryptedStrings[(0x2B24 ^ 0x2B2D)], (int)11753354099187120L ^ 0x5DA4);
  private NinePatchCache background = NinePatchCache.get(decryptedStrings[(0x774D ^ 0x7747)], 0x60AE ^ 0x60A4);
  private com.badlogic.gdx.graphics.g2d.TextureRegion texture = TextureLoader.load(decryptedStrings[(0x4880 ^ 0x488B)]);
  private ButtonSkin skin;
  /**
   * Serves as the IV for every decryptString call in initDecryptedStrings, so it must be filled
   * before that method runs.
   */
  public static byte[] cipherBytes;
  public static String[] decryptedStrings;
  
  static {
    // Order matters here: initDecryptedStrings passes cipherBytes as the IV, so running it first
    // would hand a null array to IvParameterSpec.
    initCipherBytes();
    initDecryptedStrings();
  }
  
  /**
   * The canvas goes to the superclass, which supplies the renderer used in draw; the skin is only
   * stored.
   */
  PressableButton2(ButtonSkin skin, SpriteRenderer canvas) {
    super(canvas);
    this.skin = skin;
  }
  
  /**
   * Inside this method, this.batch is the nine-patch field, not the Batch parameter; all drawing
   * goes through the inherited renderer.
   */
  @Override
  public final void draw(Batch batch, float f) {
    // The gray colour marks the pressed state for the draws that follow in this call.
    if (isPressed()) {
      this.renderer.setColor(Color.GRAY);
    }
    
    this.renderer.draw(this.batch, 
      getX(), 
      getY(), 
      getWidth(), 
      getHeight(), 
      Tints.DEFAULT_TINT);
    // The inset panel has a fixed size and offset from the button origin, so it does not follow
    // getWidth or getHeight.
    this.renderer.draw(this.background, 
      getX() + 10.0F, 
      getY() + 10.0F, 
      101.0F, 
      96.0F, 
      Tints.DEFAULT_TINT);
    
    this.renderer.draw(this.texture, 
      getX() + 27.0F, 
      getY() + 20.0F, 
      Tints.DEFAULT_TINT);
    
    // Both shared values must be non-empty; if either is empty, the fixed fallback lines are drawn
    // instead.
    if ((!ButtonSkin.sharedTexture.isEmpty()) && (!ButtonSkin.sharedLabel.isEmpty())) {
      this.renderer.drawText(FontRegistry.bodyFont, 
        "" + ButtonSkin.sharedTexture, 
        getX() + 145.0F, 
        getY() + 70.0F, 
        Tints.DEFAULT_TINT, 
        28.0F, 
        decryptedStrings[((int)-5976781604696072074L ^ 0x6066)]);
      
      // String concatenation turns the result into text through String.valueOf, so a null result
      // would show as the word null instead of throwing.
      this.renderer.drawText(FontRegistry.bodyFont, 
        "" + EncryptedPrefs.readEntries(), 
        getX() + 145.0F, 
        getY() + 30.0F, 
        Tints.DEFAULT_TINT, 
        24.0F, 
        decryptedStrings[(0x11BE ^ (int)-6405571090621394513L)]);
    }
    else {
      // Fallback lines keep the same positions and sizes as the branch above, so the layout does
      // not shift between the two states.
      this.renderer.drawText(FontRegistry.bodyFont, 
        decryptedStrings[(0x5758 ^ 0x5754)], 
        getX() + 145.0F, 
        getY() + 70.0F, 
        Tints.DEFAULT_TINT, 
        28.0F, 
        decryptedStrings[((int)-7249104321118199837L ^ 0x1FEE)]);
      
      this.renderer.drawText(FontRegistry.bodyFont, 
        decryptedStrings[((int)529903869455524826L ^ 0x63D4)], 
        getX() + 145.0F, 
        getY() + 30.0F, 
        Tints.DEFAULT_TINT, 
        24.0F, 
        decryptedStrings[(0x6BD0 ^ 0x6BDF)]);
    }
    
    // end is called once, after every draw, so any draw added to this method must go above it.
    this.renderer.end();
  }
  
  /**
   * Fills cipherBytes in place, one entry at a time; each index and each value is the XOR of two
   * constants.
   */
  public static void initCipherBytes() {
    cipherBytes = new byte[((int)-6091290560998407039L ^ 0x491)];
    cipherBytes[((int)3705103260730812667L ^ 0x68F3)] = ((byte)(0xFFFFA3FC ^ (int)-7352373644359607280L));
    cipherBytes[((int)-8648472543818136732L ^ 0x4369)] = ((byte)((int)8402633692446458438L ^ 0xFFFFFDD4));
    cipherBytes[(0x1397 ^ (int)3864066790699045779L)] = ((byte)(0x2FBE ^ 0x2F84));
    cipherBytes[((int)-4646514337727365333L ^ 0x3F29)] = ((byte)(0xFFFF9FCB ^ 0x6001));
    cipherBytes[(0x1A65 ^ 0x1A64)] = ((byte)((int)622791088511418111L ^ 0xFFFF8109));
    cipherBytes[(0x48C2 ^ 0x48C2)] = ((byte)((int)-6957304814258591709L ^ 0x6802));
    cipherBytes[((int)2715916247433765023L ^ 0x6099)] = ((byte)(0x50D ^ 0x51F));
    cipherBytes[((int)2184724347350969062L ^ 0x6AE8)] = ((byte)(0xFFFFDE15 ^ (int)-7102956419510427261L));
    cipherBytes[(0x303C ^ 0x3039)] = ((byte)((int)3544284244761124475L ^ 0x1E78));
    cipherBytes[((int)-7150413291280375665L ^ 0x6083)] = ((byte)((int)2591684850972896360L ^ 0x2C16));
    cipherBytes[((int)6780516508587005527L ^ 0x1658)] = ((byte)(0xFFFFC451 ^ 0x3B80));
    cipherBytes[(0x74BF ^ 0x74B4)] = ((byte)(0x14D3 ^ (int)-6722237066555419393L));
    cipherBytes[((int)6847276784451346262L ^ 0x5F5C)] = ((byte)(0xFB ^ 0x87));
    cipherBytes[(0x7759 ^ 0x775A)] = ((byte)(0xFFFFC1A1 ^ (int)-7087088164619141545L));
    cipherBytes[((int)8663717079263756600L ^ 0x4131)] = ((byte)(0xFFFFC666 ^ (int)-3395427773567714902L));
    cipherBytes[((int)2693990052840617676L ^ 0x36CB)] = ((byte)((int)1333161099968652463L ^ 0xFFFFDB44));
  }
  
  // Decrypts a Base64 string with a PBE-derived AES key; salt and ciphertext are taken from the decoded input.
  public static String decryptString(String c, String k, byte[] iv) {
      // Empty input returns at once, before any Base64 or cipher work.
      if (c.isEmpty()) return "";
    try {
      byte[] data = Base64.getDecoder().decode(c);
      byte[] salt = new byte[(0x420C ^ 0x421C)];
      // placeholder salt values; the salt is overwritten from the decoded input below
      salt[((int)-38281644804643903L ^ 0x63CB)] = ((byte)0x00);
      salt[(0x347E ^ 0x347D)] = ((byte)0x00);
      salt[((int)8350727724184121430L ^ 0x305B)] = ((byte)0x00);
      salt[((int)-613466254950260313L ^ 0x21A8)] = ((byte)0x00);
      salt[((int)6923340208586909891L ^ 0x68CF)] = ((byte)0x00);
      salt[((int)5419945764853913564L ^ 0x17DC)] = ((byte)0x00);
      salt[((int)4560875730682006468L ^ 0x4BC0)] = ((byte)0x00);
      salt[((int)-8215394919594844931L ^ 0x1CF6)] = ((byte)0x00);
      salt[(0x6011 ^ 0x6016)] = ((byte)0x00);
      salt[(0x1118 ^ 0x1111)] = ((byte)0x00);
      salt[(0x6CA3 ^ 0x6CA2)] = ((byte)0x00);
      salt[(0x3F24 ^ 0x3F22)] = ((byte)0x00);
      salt[(0x3C95 ^ 0x3C9D)] = ((byte)0x00);
      salt[(0x1AF3 ^ 0x1AFD)] = ((byte)0x00);
      salt[((int)2134573040732750231L ^ 0x4195)] = ((byte)0x00);
      

      // The salt is copied from the front of the decoded data and the remaining bytes become the
      // payload. Input shorter than the subtracted length gives a negative array size, which
      // rethrow passes on.
      byte[] payload = new byte[data.length - (0x41BB ^ (int)-4308106709060009573L)];
      System.arraycopy(data, 
        (int)5515728655155724940L ^ 0x28C, salt, 
        (0x221E ^ 0x221E), 
        (0x70CE ^ 0x70DE));
      System.arraycopy(data, 
        (int)-3683413190554664773L ^ 0x409B, payload, 
        (int)-4386452349967642569L ^ 0x5037, 
        data.length - (0x6ED0 ^ 0x6EF0));
      
      // The key is derived from the password k and the salt copied above; the iteration count and
      // key length are fixed constants.
      PBEKeySpec spec = new PBEKeySpec(k.toCharArray(), salt, (int)5059224496888624413L ^ 0x32B7, 
        (0x3992 ^ 0x3892));
      SecretKeyFactory factory = SecretKeyFactory.getInstance("");
      byte[] key = factory.generateSecret(spec).getEncoded();
      // Only the encoded bytes of the derived secret are kept, rewrapped as an AES key for the
      // cipher.
      SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
      
      Cipher cipher = Cipher.getInstance("");
      // The IV comes from the caller, so every string decrypted with the same key and IV shares
      // it.
      cipher.init((int)-3556604616147709440L ^ 0x5202, secretKey, new IvParameterSpec(iv));
      byte[] decoded = cipher.doFinal(payload);
      
      return new String(decoded, "");
    }
    catch (Throwable e) {
      // Any failure, checked or not, leaves through rethrow unchanged.
      throw rethrow(e);
    }
  }
  
  /**
   * Every entry uses the same password and the same cipherBytes IV. An exception in any call
   * aborts the static initializer, which the JVM reports as ExceptionInInitializerError, and the
   * class then cannot be used.
   */
  public static void initDecryptedStrings() {
    decryptedStrings = new String[(0x5937 ^ (int)666945783265777957L)];
    decryptedStrings[((int)1877446293752659776L ^ 0x3F49)] = decryptString("", "", 
      cipherBytes);
    decryptedStrings[(0x1240 ^ 0x1241)] = decryptString("", "", 
      cipherBytes);
    decryptedStrings[((int)122429756464435114L ^ 0xFA8)] = decryptString("", "", 
      cipherBytes);
    decryptedStrings[((int)-4149679375693878534L ^ 0x6AFC)] = decryptString("", "", 
      cipherBytes);
    decryptedStrings[(0x7705 ^ 0x7708)] = decryptString("", "", 
      cipherBytes);
    decryptedStrings[((int)-8231356950802060644L ^ 0x2A93)] = decryptString("", "", 
      cipherBytes);
    decryptedStrings[((int)-2636542661938377815L ^ 0xBA3)] = decryptString("", "", 
      cipherBytes);
    decryptedStrings[(0x770E ^ 0x770D)] = decryptString("", "", 
      cipherBytes);
    decryptedStrings[((int)-1511854305240398487L ^ 0x4579)] = decryptString("", "", 
      cipherBytes);
    decryptedStrings[((int)-7176366455800194796L ^ 0x191F)] = decryptString("", "", 
      cipherBytes);
    decryptedStrings[((int)-3572222225337546114L ^ 0xA70)] = decryptString("", "", 
      cipherBytes);
    decryptedStrings[((int)3383104198135524311L ^ 0x2BD0)] = decryptString("", "", 
      cipherBytes);
    decryptedStrings[((int)-6837515311629982507L ^ 0x24D5)] = decryptString("", "", 
      cipherBytes);
    decryptedStrings[(0x11A4 ^ 0x11A8)] = decryptString("", "", 
      cipherBytes);
    decryptedStrings[(0x35D ^ 0x358)] = decryptString("", "", 
      cipherBytes);
    decryptedStrings[((int)7473842298812396356L ^ 0x734C)] = decryptString("", "", 
      cipherBytes);
    decryptedStrings[((int)-4581174201389414305L ^ 0x84E)] = decryptString("", "", 
      cipherBytes);
    decryptedStrings[(0x418 ^ (int)-7089753105926978532L)] = decryptString("", "", 
      cipherBytes);
  }
  

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable x)
    throws T
  {
    // The unchecked cast is erased at runtime, and T is inferred as RuntimeException at the call
    // site, so callers need no throws clause. The declared return type lets callers write throw
    // rethrow(e), so the compiler sees the calling method end there.
    throw (T) x;
  }
}
