/*
 * A 70-by-70 menu button that calls slide on the SlideMenu it was built with when clicked. It
 * draws a nine-patch background with the current profile skin's menu icon on top. At class load
 * the static block fills cipherData, then fills decryptedStrings by passing cipherData as the iv
 * to decrypt. The icon field reads one entry of that table. Java runs the static block before any
 * constructor, so the table is ready when an instance is built.
 */
package com.app.game.ui.screens.main.widgets;

import com.game.core.WorldConstants;
import com.a.a.c.DrawOptions;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.c.f.a.b.j.ProfileManager;
import com.a.c.f.e.a.a.SlideMenu;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class IconButton
  extends ThemedButton
{
  /**
   * Built per instance from a decryptedStrings entry, which is why the static block must have
   * filled the table first.
   */
  private NinePatchCache icon = NinePatchCache.get(decryptedStrings[(0x1183 ^ 0x1182)], 0x511e ^ (int) 7464285210599772426L);
  /**
   * Used as the initialisation vector for every decrypt call made by initDecryptedStrings.
   */
  public static byte[] cipherData;
  public static String[] decryptedStrings;
  
  static
  {
    // initCipherData has to run first, since initDecryptedStrings passes cipherData as the iv;
    // swapped, decrypt would get a null array.
    initCipherData();
    initDecryptedStrings();
  }
  
  public IconButton(SpriteRenderer spriteRenderer, final SlideMenu slideMenu)
  {
    super(spriteRenderer);
    // The size is set before positioning so that the alignment-based setPosition below anchors
    // against the final 70-by-70 bounds.
    setSize(70.0F, 70.0F);
    // Placement differs on iOS.
    if (Gdx.app.getType() != Application.ApplicationType.iOS) {
      // The y value is subtracted from WorldConstants.scaledHeight, keeping a fixed gap from the
      // top edge. The third argument is a libGDX Align value.
      setPosition(455.0F, 
        WorldConstants.scaledHeight - ((int) 5698432956155045059L ^ 0x24cb), (0x54d0 ^ 0x54da));
    } else {
      setPosition(480.0F, 
        WorldConstants.scaledHeight - ((int) 7048650170120035445L ^ 0x5c6b), ((int) 7135178969267046429L ^ 0x817));
    }
    addListener(new ClickListener()
    {
      @Override
      public final void clicked(InputEvent event, float x, float y)
      {
        // slideMenu is captured as final so the listener can call it on every click.
        slideMenu.slide();
      }
    });
  }
  
  @Override
  public final void draw(Batch batch, float parentAlpha)
  {
    // The tint set here colours both draw calls below.
    if (isPressed()) {
      renderer.setColor(Color.LIGHT_GRAY);
    }
    renderer.draw(icon, getX(), getY(), getWidth(), getHeight(), DrawOptions.DEFAULT);
    // The texture is looked up from the current profile on every frame, so a skin change shows up
    // without rebuilding the button.
    renderer.drawTexture(TextureLoader.load(ProfileManager.getInstance().profile.skin.menuIcon.key), getX(), getY(), getWidth(), getHeight(), DrawOptions.DEFAULT);
    // resetColor keeps the pressed tint from leaking into whatever the shared renderer draws next.
    renderer.resetColor();
  }
  
  /**
   * Fills a fixed-length array one element at a time.
   */
  public static void initCipherData()
  {
    cipherData = new byte[(0x752e ^ (int) 2323787258022360382L)];
    cipherData[(0x641d ^ (int) -4140023709391887337L)] = ((byte) (0xffffa7e4 ^ (int) 9126118687189784592L));
    cipherData[(0x6b69 ^ 0x6b60)] = ((byte) (0x1fc7 ^ 0x1fb4));
    cipherData[(0x6860 ^ 0x6868)] = ((byte) (0x1d54 ^ (int) 5386924385539988762L));
    cipherData[((int) -8033625353802982197L ^ 0x5cca)] = ((byte) (0x68f2 ^ 0x68bc));
    cipherData[(0x1d9 ^ 0x1d6)] = ((byte) (0xffffbb51 ^ (int) 6506878906593723530L));
    cipherData[(0x7127 ^ (int) 7723134514343473443L)] = ((byte) (0x23bf ^ (int) 1400002310196700122L));
    cipherData[(0x600 ^ (int) -1265898935700945405L)] = ((byte) ((int) -6627289349824178236L ^ 0x17b6));
    cipherData[(0x5505 ^ (int) -6650945252301449977L)] = ((byte) ((int) 7954101985618188759L ^ 0x59ae));
    cipherData[(0x29ab ^ (int) 5100462067035417004L)] = ((byte) ((int) 1210631902126420850L ^ 0xffffccc9));
    cipherData[(0x4626 ^ (int) 7927161841908729384L)] = ((byte) (0xffff8dc6 ^ 0x7213));
    cipherData[(0x34ae ^ 0x34a3)] = ((byte) (0xe67 ^ 0xe7f));
    cipherData[(0x161 ^ 0x164)] = ((byte) (0x74fe ^ 0x74f4));
    cipherData[((int) -4809978894637566977L ^ 0x73ff)] = ((byte) (0x77b4 ^ 0x77f4));
    cipherData[((int) -8539944668777912974L ^ 0x6579)] = ((byte) (0xffffa791 ^ (int) 1733132828511590450L));
    cipherData[(0x1ff5 ^ 0x1ff3)] = ((byte) (0x47b1 ^ (int) -1853051772864542751L));
    cipherData[((int) -8027553837709510589L ^ 0x384f)] = ((byte) (0xffffcac6 ^ 0x353e));
  }
  
  /**
   * Decodes Base64, splits off the salt, and derives a key from the password and salt with
   * PBEKeySpec. It then decrypts the remainder with that key and the given iv and returns the
   * text. An empty input returns an empty string without touching any cipher code.
   */
  public static String decrypt(String data, String password, byte[] iv)
  {
      if (data.isEmpty()) return "";
    try
    {
      byte[] decoded = Base64.getDecoder().decode(data);
      byte[] salt = new byte[(0x6b4c ^ 0x6b5c)];
      // Initial salt bytes; the leading decoded bytes replace them below.
      salt[(0x3cb6 ^ (int) 8287564711063469245L)] = ((byte) 0x00);
      salt[(0x3141 ^ 0x3149)] = ((byte) 0x00);
      salt[(0x67c3 ^ (int) -8895904888186181684L)] = ((byte) 0x00);
      salt[(0x44dd ^ 0x44d7)] = ((byte) 0x00);
      salt[((int) -1769733680814620572L ^ 0x6a)] = ((byte) 0x00);
      salt[(0x37fa ^ (int) -7325322613184514055L)] = ((byte) 0x00);
      salt[((int) -4769030912660713662L ^ 0x4f46)] = ((byte) 0x00);
      salt[((int) -452992034660145810L ^ 0x256e)] = ((byte) 0x00);
      salt[(0x31da ^ 0x31d6)] = ((byte) 0x00);
      salt[((int) -8875050721725099934L ^ 0x5064)] = ((byte) 0x00);
      salt[((int) -3882321518398532023L ^ 0x164e)] = ((byte) 0x00);
      salt[(0xc2e ^ (int) 4809776335389985831L)] = ((byte) 0x00);
      salt[(0x6267 ^ (int) 4084320208355877477L)] = ((byte) 0x00);
      salt[(0x8cd ^ (int) -3316650312353183552L)] = ((byte) 0x00);
      salt[(0x7462 ^ (int) -3712863953102015389L)] = ((byte) 0x00);
      // Layout of the decoded input: salt first, ciphertext from offset 32.
      byte[] encrypted = new byte[decoded.length - (0x2fe5 ^ 0x2fc5)];
      System.arraycopy(decoded, (0x5d30 ^ 0x5d30), salt, (0x58cd ^ (int) 4837900597287999693L), ((int) 8282819223172940814L ^ 0x41e));
      System.arraycopy(decoded, (0x5459 ^ 0x5479), encrypted, (0x3d3f ^ (int) 5267123660161826111L), decoded.length - (0x6849 ^ (int) 1193853075513698409L));
      // The arguments are the password characters, the salt, an iteration count and a key length
      // in bits.
      PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, (0x782f ^ (int) -1261484632738595604L), (0x745c ^ 0x755c));
      byte[] key = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
      SecretKeySpec keySpec1 = new SecretKeySpec(key, "AES");
      Cipher cipher = Cipher.getInstance("");
      cipher.init((0x3372 ^ 0x3370), keySpec1, new IvParameterSpec(iv));
      byte[] decrypted = cipher.doFinal(encrypted);
      return new String(decrypted, "");
    }
    catch (Throwable throwable)
    {
      // Any failure is rethrown unchecked. During static initialisation it therefore surfaces as
      // an ExceptionInInitializerError.
      throw sneakyThrow(throwable);
    }
  }
  
  public static void initDecryptedStrings()
  {
    // Two slots are created, and each is filled by its own decrypt call below.
    decryptedStrings = new String[(0x7061 ^ 0x7063)];
    decryptedStrings[(0x703d ^ 0x703c)] = decrypt("", "", cipherData);
    decryptedStrings[(0x3899 ^ 0x3899)] = decrypt("", "", cipherData);
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    // The cast to T is erased at runtime, so the original throwable propagates with its own type
    // and stack trace, and the method never returns normally.
    throw (T) thrown;
  }
}
