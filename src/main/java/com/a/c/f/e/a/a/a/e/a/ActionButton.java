/*
 * Draws a texture-backed text button and builds the string table that names that texture. A click
 * shows as a gray tint on the background, and the caption is drawn in white on top. The static
 * initializer fills the IV array first and then decrypts each table entry with it, so the table is
 * complete before any instance exists. Instance field initializers run after static init, so the
 * texture key can read table entries safely. decryptString derives an AES key from a password and
 * a salt, then decrypts the rest of its Base64 input.
 */
package com.a.c.f.e.a.a.a.e.a;

import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.a.a.c.CacheKey;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

final class ActionButton extends ContrastTextButton {

  /**
   * Interned once per instance from three table entries and a flag computed from constants.
   */
  private CacheKey texture =
      CacheKey.intern(ActionButton.decryptedStrings[0x391E ^ 0x391D],
   ActionButton.decryptedStrings[0x7C3B ^ 0x7C3F], ActionButton.decryptedStrings[0x1F4 ^ 0x1F1],
          ((int) -1500988583442364520L ^ 0x4798) != 0);

  private Actor owner;

  ActionButton(Actor parent,
      String caption,
      SpriteRenderer sprite) {
    super(caption, sprite);
    owner = parent;
  }

  @Override
  protected final void drawBackground() {
    // Darken the background while the button is held down
    if (isPressed()) {
      // The tint affects only the background draw below, because the color is reset right after
      // it.
      renderer.setColor(Color.GRAY);
    }
    // Stretches the texture over the actor's full bounds, anchored at its bottom-left corner.
    renderer.draw(texture,
        getX(),
        getY(),
        getWidth(),
        getHeight(),
        com.a.a.c.Anchor.BOTTOM_LEFT);
    // Without this reset, the gray tint would carry over to the caption and to any later draw
    // through the same renderer.
    renderer.resetColor();
  }

  @Override
  protected final void drawContrastCaption() {
    // For a 205 by 90 button, the caption centers at x+100, y+50, just left of and above the true
    // center. Text size is 24.
    renderer.drawText(com.app.ui.fonts.FontRegistry.bodyFont,
        caption,
      getX() + getWidth() / 2.05F,
        getY() + getHeight() / 1.8F,

        com.a.a.c.Anchor.CENTER, 24.0F, Color.WHITE);
  }
  public static byte[] encryptedData;
  // Fills the IV used to decrypt the string table
  public static void initEncryptedData() {
    // This array serves as the IV for every table entry, so it must be filled before
    // initDecryptedStrings runs.
    encryptedData = new byte[0x1ef6 ^ 0x1ee6];
    encryptedData[(int) -4838998987929267381L ^ 0x5347] = (byte) ((int) -3418038044781944499L ^ 0x6162);
    encryptedData[0x186e ^ (int) -9077435881429657504L] = (byte) (0x75b6 ^ 0x75f4);
    encryptedData[0x34d2 ^ (int) 2081391909565117655L] = (byte) ((int) -8240225289469153526L ^ 0x2f6a);
    encryptedData[(int) 9057024629176011262L ^ 0x9f6] = (byte) (0x3326 ^ 0x3356);
    encryptedData[(int) 2702630440413451895L ^ 0x567c] = (byte) (0xFFFFC03B ^ (int) -7118324641424195705L);
    encryptedData[0x2e67 ^ (int) -4223735117366940059L] = (byte) (0xFFFFC7EE ^ (int) 7696999110066321496L);
    encryptedData[0x71ab ^ (int) -5141571604207078996L] = (byte) ((int) -4563701926536935905L ^ 0x668);
    encryptedData[0x1187 ^ 0x118e] = (byte) ((int) 6561339985260194190L ^ 0xFFFFD605);
    encryptedData[(int) 4488798371204570862L ^ 0x1eef] = (byte) ((int) 8630440364144093759L ^ 0xFFFF95A1);
    encryptedData[0x6d44 ^ (int) 289899022485843275L] = (byte) (0x5315 ^ 0x5310);
    encryptedData[0x7a35 ^ (int) -1324241960428340683L] = (byte) ((int) -2415657935628659275L ^ 0xFFFFEA08);
    encryptedData[(int) -9169991614909636924L ^ 0x1ece] = (byte) ((int) -8875546429670531812L ^ 0x5D11);
    encryptedData[(int) 7178015946580175433L ^ 0x2a4a] = (byte) (0xFFFFA6CC ^ 0x5919);
    encryptedData[(int) -1939349429756595093L ^ 0x746d] = (byte) (0x20FC ^ (int) 8224933728426664139L);
    encryptedData[(int) -7778420780781511463L ^ 0x5cd4] = (byte) ((int) 7361634633231921651L ^ 0xFFFF8E2F);
    encryptedData[0x5f93 ^ 0x5f97] = (byte) (0x495B ^ (int) -8007478013811734174L);
  }

  // Decodes Base64 input whose leading bytes carry the PBE salt, then decrypts the rest
  public static String decryptString(String encrypted, String password, byte[] iv) {
      // Empty input returns at once, skipping Base64 and key derivation.
      if (encrypted.isEmpty()) return "";
    try {
      byte[] data = java.util.Base64.getDecoder().decode(encrypted);
      byte[] salt = new byte[(int) 886169697261735274L ^ 0x4d7a];
      salt[(int) 2421358495396809546L ^ 0x4B45] = (byte) (0xFFFFE8B3 ^ 0x1744);
      salt[0x7D10 ^ (int) -6559908391056016098L] = (byte) (0xFFFF888A ^ 0x777A);
      salt[(int) 5879915751275527124L ^ 0x7BD9] = (byte) (0x2B06 ^ (int) 6611052337630817133L);
      salt[0x7DAB ^ 0x7DA9] = (byte) ((int) 1983992174529756847L ^ 0x3ede);
      salt[0x59B2 ^ (int) -6620596377732752971L] = (byte) ((int) 7845054462484826938L ^ 0x4B1D);
      salt[0x66BF ^ 0x66B3] = (byte) (0x3E74 ^ (int) 3255117076112621071L);
      salt[(int) -8681800991818875391L ^ 0x7E04] = (byte) (0xFFFFA5AB ^ 0x5A57);
      salt[(int) -1465142296763694365L ^ 0x2E7] = (byte) (0xFFFF8052 ^ (int) -2319585225228648504L);
      salt[(int) -47570890266751793L ^ 0x4CC5] = (byte) (0xFFFFA640 ^ (int) 8372230757124430256L);
      salt[0x3152 ^ 0x3159] = (byte) (0xFFFFE2B9 ^ 0x1D70);
      salt[0x6DEC ^ 0x6DEC] = (byte) (0x76FD ^ 0x76bc);
      salt[0x1FF3 ^ (int) -916956611249954830L] = (byte) ((int) 1136022393140047101L ^ 0xFFFF9375);
      salt[(int) 7819249530171323300L ^ 0x73ac] = (byte) (0xFFFFF910 ^ 0x6C2);
      salt[0x77DD ^ (int) -5344012224824313890L] = (byte) (0x2609 ^ 0x262C);
      salt[(int) 7060249060015352560L ^ 0x2af9] = (byte) ((int) -1480946217339826669L ^ 0xFFFFB1F8);

      // Cipher text is what remains after the salt prefix; input shorter than the prefix gives a
      // negative size and throws.
      byte[] cipherText = new byte[data.length - (0x7742 ^ (int) -360126071397386398L)];
      // Overwrites the salt bytes set above with the input's prefix, as far as the copy reaches.
      System.arraycopy(data, 0x2AE2 ^ (int) -2284776980605818142L, salt, (int) -854608598238489082L ^ 0x1606, 0x75B9 ^ (int) 3474201889002780073L);
      System.arraycopy(data, 0x6558 ^ 0x6578, cipherText, (int) 5584679527549784173L ^ 0x506d, data.length - (0x1A90 ^ (int) -9052037038273979728L));

      // The salt, iteration count and key length all feed PBE derivation, so changing any of them
      // changes every decrypted string.
      javax.crypto.spec.PBEKeySpec spec = new javax.crypto.spec.PBEKeySpec(password.toCharArray(), salt, 0x6E85 ^ (int) -3591858717030585649L, (int) 482312651108532061L ^ 0x3E5D);
      javax.crypto.SecretKeyFactory factory = javax.crypto.SecretKeyFactory.getInstance("");
      byte[] key = factory.generateSecret(spec).getEncoded();
      javax.crypto.spec.SecretKeySpec secret = new javax.crypto.spec.SecretKeySpec(key, "AES");

      javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("");
      // Decryption needs the same IV that was used to encrypt; every table entry shares
      // encryptedData.
      cipher.init((int) -6544478583606203834L ^ 0x2A44, secret, new javax.crypto.spec.IvParameterSpec(iv));
      // Decrypts in one call; a wrong key or bad padding throws here and goes to rethrow.
      byte[] result = cipher.doFinal(cipherText);

      return new String(result, "");
    } catch (Throwable $e) {
      // T is inferred as RuntimeException here, so checked exceptions escape undeclared; the throw
      // keyword tells the compiler this path never returns.
      throw rethrow($e);
    }
  }

  public static String[] decryptedStrings;
  public static void initDecryptedStrings() {
    // Entries are read by index in the texture initializer, so the length must cover every index
    // used there.
    decryptedStrings = new String[0x6458 ^ 0x645e];
    decryptedStrings[0x449A ^ (int) 5551070553760089240L] = decryptString("", "", encryptedData);
    decryptedStrings[(int) -1662328493045689731L ^ 0x5278] = decryptString("", "", encryptedData);
    decryptedStrings[0x568 ^ (int) 8847097335100999020L] = decryptString("", "", encryptedData);
    decryptedStrings[0x26c2 ^ (int) -5693080129824086334L] = decryptString("", "", encryptedData);
    decryptedStrings[0x7C53 ^ (int) -3064942194897945518L] = decryptString("", "", encryptedData);
    decryptedStrings[0x36AF ^ (int) -2847101110047459668L] = decryptString("", "", encryptedData);
  }
  static {
    // This order is required, since decrypting the table reads the IV array.
    initEncryptedData();
    initDecryptedStrings();
  }
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable $ex)
      throws T { throw (T) $ex; }
}
