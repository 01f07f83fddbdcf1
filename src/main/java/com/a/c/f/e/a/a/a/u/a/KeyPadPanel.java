/*
 * Builds a panel with a heading label above a scrollable, top-aligned grid of KeySlot rows, two
 * slots per row. Every caption comes from static string tables that are filled once, when each
 * class initialises, by decrypting Base64 text with an AES key derived from a passphrase. Each
 * class has its own byte array, which serves as the IV and must be created before its strings are
 * decrypted. A KeySlot draws its caption as text on the left and puts a fixed-size KeyButton on
 * the right, wired to a KeyToggleListener that is given the slot.
 */
package com.a.c.f.e.a.a.a.u.a;

import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.app.ui.fonts.FontRegistry;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.game.app.screens.menu.ui.list.entry.label.TextLabel;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class KeyPadPanel extends ParentFirstVisibilityActor {

  /**
   * Inner table that holds the KeySlot cells; it sits inside the scroll pane that the constructor
   * adds, so the slots scroll while the heading stays in place.
   */
  private Table grid;
  /**
   * Decrypted caption table shared by every panel; the constructor reads the heading and all slot
   * captions from it by index, so any index that initLabels leaves unset gives a null caption.
   */
  public static String[] labels;
  /**
   * Bytes used as the IV for every decryptString call in initLabels.
   */
  public static byte[] keyBytes;

  static {
    // initKeyBytes has to run first, because initLabels passes keyBytes as the IV and would
    // otherwise pass null; an exception thrown here becomes an ExceptionInInitializerError and
    // leaves the class unusable.
    initKeyBytes();
    initLabels();
  }

  /**
   * One row entry that pairs a caption drawn as text with a button; it keeps its index so code
   * that receives the slot, such as the listener, can tell entries apart.
   */
  final class KeySlot extends SpriteActor {

    /**
     * Strings shared by all slots and decrypted once, when the class initialises; draw reads one
     * entry on every frame.
     */
    public static String[] innerLabels;
    /**
     * IV bytes for the decryptText calls in initInnerLabels, created before those calls by the
     * static block.
     */
    public static byte[] innerKeyBytes;

    private String caption;
    private KeyButton button;

    /**
     * Package-private, so code outside this class can read which slot this is.
     */
    int index;

    static {
      // Same ordering rule as the outer class: the IV array must exist before initInnerLabels
      // decrypts with it.
      initInnerKeyBytes();
      initInnerLabels();
    }

    public KeySlot(String caption, int index, SpriteRenderer spriteRenderer) {
      super(spriteRenderer);
      this.caption = caption;
      this.index = index;

      // The button gets a back-reference to this slot along with the caption.
      button = new KeyButton(this, "", this.caption);

      // An empty cell that grows takes up the spare width, which pushes the fixed-size button to
      // the right-hand edge and leaves the left side free for the caption that draw paints.
      add().grow();
      add(button).size(165.0F, 50.0F);
      // The listener is given this slot, so its handler can reach the slot's index and caption.
      button.addListener(new KeyToggleListener(this));
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
      // Paints the caption at the slot's left edge, anchored bottom-left on the vertical midpoint,
      // using the body font, 24.0F and an entry from innerLabels.
      renderer.drawText(FontRegistry.bodyFont,
          caption,
          getX(), getY() + getHeight() / 2.0F,
          Anchor.BOTTOM_LEFT, 24.0F, innerLabels[0x17e6 ^ 0x17e7]);

      // Children are drawn after the text, so the button paints over the caption wherever the two
      // overlap.
      super.draw(batch, parentAlpha);
    }

    /**
     * Erasure makes the cast to T unchecked, so a checked exception is thrown as it is, with no
     * wrapping and no throws clause. The RuntimeException return type lets callers write "throw
     * rethrow(ex)", which tells the compiler that the branch ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
      throw (T) ex;
    }

    public static void initInnerKeyBytes() {
      // placeholder IV
      innerKeyBytes = new byte[0x6b00 ^ 0x6b10];
    }

    public static void initInnerLabels() {
      // Slots that are not assigned below stay null.
      innerLabels = new String[(int) -4550197106249297866L ^ 0x1034];
      innerLabels[(int) 7222490758132017080L ^ 0x27b9] = decryptText("",
          "", innerKeyBytes);
      innerLabels[0x1534 ^ (int) 8822323521356043572L] = decryptText("",
          "", innerKeyBytes);
    }

    // Decodes the Base64 input, takes the salt from its head, derives an AES key from the passphrase
    // and decrypts the rest.
    public static String decryptText(String encryptedInput, String passphrase, byte[] keyBytes) {
        // This check runs outside the try, so a null input throws NullPointerException directly,
        // while empty input returns without any Base64 or cipher work.
        if (encryptedInput.isEmpty()) return "";
      try {

        byte[] combined = Base64.getDecoder().decode(encryptedInput);

        // placeholder salt
        byte[] salt = new byte[(int) -6497813519122016744L ^ 0x5608];

        // If the decoded input is shorter than the header that is subtracted, the size is negative
        // and the NegativeArraySizeException is rethrown by the catch.
        byte[] encrypted = new byte[combined.length - ((int) -537396959594395963L ^ 0x46e5)];

        // Copies the salt out of the front of the decoded bytes; the ciphertext is taken from a
        // fixed offset after it.
        System.arraycopy(combined, 0x6a87 ^ (int) -7037828119549416825L, salt,
            0x51f3 ^ (int) 7029973461883703795L, (int) -8596543369847493030L ^ 0x2e4a);
        System.arraycopy(combined, 0xa00 ^ 0xa20, encrypted, 0x55 ^ 0x55,
            combined.length - (0x742 ^ 0x762));

        // The third and fourth PBEKeySpec arguments are the iteration count and the key length in
        // bits, so decryption only succeeds if both match the values used to encrypt.
        PBEKeySpec pbeSpec = new PBEKeySpec(
            passphrase.toCharArray(), salt, 0xb65 ^ (int) 4106177649112517841L,
            0x2c28 ^ (int) 7160132561753091368L);
        // getEncoded yields the raw derived key bytes, which are then wrapped as an AES key.
        byte[] derivedKey = SecretKeyFactory.getInstance("").generateSecret(pbeSpec).getEncoded();
        SecretKeySpec secretKey = new SecretKeySpec(derivedKey, "AES");

        Cipher cipher = Cipher.getInstance("");
        // The IV comes from the caller's byte array, so its length has to fit the cipher's block
        // size or init throws.
        cipher.init(0x6148 ^ 0x614a, secretKey, new IvParameterSpec(keyBytes));
        byte[] decrypted = cipher.doFinal(encrypted);

        // The bytes are decoded with a charset looked up by name; an unknown name throws
        // UnsupportedEncodingException, which reaches the caller through rethrow.
        return new String(decrypted, "");

      } catch (Throwable ex) {
        // Any failure, whether bad Base64, a missing algorithm, a wrong key or bad padding,
        // reaches the caller unchanged.
        throw rethrow(ex);
      }
    }

  }

  public KeyPadPanel(SpriteRenderer spriteRenderer) {
    super(spriteRenderer);
    // The heading spans the full width; row() ends that row so the scroll pane sits beneath it and
    // takes the remaining space.
    add(new TextLabel(
        labels[0x423 ^ (int) -6706105543053802446L],
        renderer)).height(34.0F).growX().space(20.0F).row();

    // top() keeps a short list pinned to the top of the scroll area rather than centred.
    grid = new Table().top();
    add(ScrollPaneFactory.createScrollPane(grid)).grow();

    // Each slot cell is 495 by 60 with 10 of spacing and 157 on the left and right, so a pair of
    // slots plus their side spacing sets the row's width; every pair is followed by grid.row().
    grid.add(
        new KeySlot(
            labels[0x303a ^ 0x3028],
            (int) 5074983444862226800L ^ 0x5170,
            renderer))
        .size(495.0F, 60.0F).space(10.0F).spaceLeft(157.0F).spaceRight(157.0F);

    grid.add(
        new KeySlot(
            labels[(int) 2151594709091356400L ^ 0xee3],
            0x2862 ^ (int) -6541201510674454429L,
            renderer))
        .size(495.0F, 60.0F).space(10.0F).spaceLeft(157.0F).spaceRight(157.0F);

    grid.row();
    grid.add(
        new KeySlot(
            labels[0x6dac ^ (int) 1319935199152205240L],
            (int) -4881950735358465514L ^ 0x6a14,
            renderer))
        .size(495.0F, 60.0F).space(10.0F).spaceLeft(157.0F).spaceRight(157.0F);

    grid.add(
        new KeySlot(
            labels[0x75cd ^ (int) -930539535517846056L],
            0x2134 ^ (int) -3033917721973612233L,
            renderer))
        .size(495.0F, 60.0F).space(10.0F).spaceLeft(157.0F).spaceRight(157.0F);

    grid.row();
    grid.add(
        new KeySlot(
            labels[0x3568 ^ 0x357e],
            0x7d87 ^ 0x7d83,
            renderer))
        .size(495.0F, 60.0F).space(10.0F).spaceLeft(157.0F).spaceRight(157.0F);

    grid.add(new KeySlot(labels[0x2196 ^ 0x2181], 0x5a80 ^ 0x5a85, renderer))
        .size(495.0F, 60.0F).space(10.0F).spaceLeft(157.0F).spaceRight(157.0F);

    grid.row();
    grid.add(new KeySlot(
        labels[0x1e34 ^ (int) -5172721266838200788L],
        (int) 4889174754386275132L ^ 0x6b3a,
        renderer))
            .size(495.0F, 60.0F).space(10.0F).spaceLeft(157.0F).spaceRight(157.0F);

    grid.add(new KeySlot(
        labels[0x1ac6 ^ 0x1adf],
        0x7472 ^ 0x7475,
        renderer))
            .size(495.0F, 60.0F).space(10.0F).spaceLeft(157.0F).spaceRight(157.0F);

    grid.row();
    grid.add(
        new KeySlot(
            labels[0x666f ^ 0x6675],
            (int) -1717715107099681025L ^ 0x5ef7,
            renderer))
        .size(495.0F, 60.0F).space(10.0F).spaceLeft(157.0F).spaceRight(157.0F);

    grid.add(
        new KeySlot(
            labels[0x13d2 ^ (int) -5652686121319001143L],
            0x1752 ^ (int) -7412179414688983205L,
            renderer))
        .size(495.0F, 60.0F).space(10.0F).spaceLeft(157.0F).spaceRight(157.0F);

    grid.row();
    grid.add(new KeySlot(labels[(int) -4665169996328976918L ^ 0x3df6],
        (int) -4767808702407214948L ^ 0x7896, renderer))
        .size(495.0F, 60.0F).space(10.0F).spaceLeft(157.0F).spaceRight(157.0F);

    grid.add(new KeySlot(
        labels[(int) 3249597570690847294L ^ 0x1223],
        0x6c75 ^ (int) 9111108321951116414L,
        renderer))
            .size(495.0F, 60.0F).space(10.0F).spaceLeft(157.0F).spaceRight(157.0F);

    grid.row();
    grid.add(new KeySlot(labels[0x6fe5 ^ (int) -8166872019762122757L],
        (int) -5448862078850811747L ^ 0x3891, renderer))
            .size(495.0F, 60.0F).space(10.0F).spaceLeft(157.0F).spaceRight(157.0F);

    grid.add(new KeySlot(labels[0x3a54 ^ 0x3a4b], 0x27d0 ^ 0x27dd, renderer))
        .size(495.0F, 60.0F).space(10.0F).spaceLeft(157.0F).spaceRight(157.0F);

    grid.row();
    grid.add(new KeySlot(
        labels[0x292 ^ (int) -4703153707842272590L],
        0x17b3 ^ 0x17bd,
        renderer))
            .size(495.0F, 60.0F).space(10.0F).spaceLeft(157.0F).spaceRight(157.0F);

    grid.add(
        new KeySlot(
            labels[0x7c36 ^ (int) -2422279757291815913L],
            (int) 4080631059081874923L ^ 0x4de4,
            renderer))
        .size(495.0F, 60.0F).space(10.0F).spaceLeft(157.0F)
        .spaceRight(157.0F);
  }

  /**
   * Creates the IV array that decryptString receives from initLabels.
   */
  public static void initKeyBytes() {
    // placeholder IV
    keyBytes = new byte[0x1111 ^ 0x1101];
  }

  /**
   * Same unchecked rethrow as in KeySlot, used by decryptString.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
    throw (T) ex;
  }

  // Decodes the Base64 input, takes the salt from its head, derives an AES key from the passphrase
  // and decrypts the rest.
  public static String decryptString(String encryptedInput, String passphrase, byte[] keyBytes) {
      // Works like KeySlot.decryptText with its own constants: a null input fails before the try,
      // and empty input returns at once.
      if (encryptedInput.isEmpty()) return "";
    try {

      byte[] combined = Base64.getDecoder().decode(encryptedInput);

      // placeholder salt
      byte[] salt = new byte[(int) -2109578865100712730L ^ 0x14f6];

      // A decoded input shorter than the header gives a negative size here, which is rethrown as
      // it is.
      byte[] encrypted = new byte[combined.length - (0x671b ^ 0x673b)];

      System.arraycopy(combined, 0x6927 ^ (int) 6829596684721350951L, salt,
          0x1fe3 ^ (int) 7574438679221903331L, 0x6dfd ^ 0x6ded);
      // Copies everything after the header into the ciphertext buffer.
      System.arraycopy(combined, 0x7375 ^ (int) -8929640108244569259L, encrypted,
          0x6e4 ^ (int) 4045897181817734884L, combined.length - (0x6f9 ^ 0x6d9));

      PBEKeySpec pbeSpec = new PBEKeySpec(
          passphrase.toCharArray(), salt, 0x7976 ^ (int) -447410604399886844L,
          (int) 6271106444951562334L ^ 0x295e);
      byte[] derivedKey = SecretKeyFactory.getInstance("").generateSecret(pbeSpec).getEncoded();
      SecretKeySpec secretKey = new SecretKeySpec(derivedKey, "AES");

      Cipher cipher = Cipher.getInstance("");
      // keyBytes becomes the IV, so it has to be filled in before any call that gets past the
      // empty check.
      cipher.init(0x52cc ^ (int) -921158906036596018L, secretKey, new IvParameterSpec(keyBytes));
      byte[] decrypted = cipher.doFinal(encrypted);

      return new String(decrypted, "");

    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  /**
   * Fills the labels table that the constructor reads; it runs once from the static block, after
   * initKeyBytes, and any decryption failure here stops class initialisation.
   */
  public static void initLabels() {
    labels = new String[0xf1c ^ 0xf3e];
    labels[0x54d ^ 0x557] = decryptString("",
        "", keyBytes);
    labels[0x377e ^ (int) -8482709148612413583L] = decryptString("",
        "", keyBytes);
    labels[(int) -4243693439549432420L ^ 0x1d99] = decryptString("",
        "", keyBytes);
    labels[0x66 ^ (int) -3008108477512941464L] = decryptString("",
        "", keyBytes);
    labels[0x7556 ^ (int) -2912717021940517559L] = decryptString("",
        "", keyBytes);
    labels[0x1e6d ^ (int) -784470687078146457L] = decryptString("",
        "", keyBytes);
    labels[0x4320 ^ (int) -5963068920876219610L] = decryptString("",
        "", keyBytes);
    labels[0x25cc ^ (int) -7804895788122757695L] = decryptString("",
        "", keyBytes);
    labels[0x14b3 ^ 0x14b0] = decryptString("",
        "", keyBytes);
    labels[0x4b1f ^ (int) -131029432042239220L] = decryptString("",
        "", keyBytes);
    labels[0x7a38 ^ 0x7a26] = decryptString("",
        "", keyBytes);
    labels[(int) -4101415797396573765L ^ 0x71b3] = decryptString("",
        "", keyBytes);
    labels[(int) -1043612379310436497L ^ 0x4f79] = decryptString("",
        "", keyBytes);
    labels[(int) -122250149522042731L ^ 0x108c] = decryptString("",
        "", keyBytes);
    labels[0x43ae ^ 0x438f] = decryptString("",
        "", keyBytes);
    labels[0x4778 ^ 0x4773] = decryptString("",
        "", keyBytes);
    labels[0x4d8e ^ 0x4d8e] = decryptString("",
        "", keyBytes);
    labels[0x3072 ^ 0x307e] = decryptString("",
        "", keyBytes);
    labels[0xdc1 ^ (int) 7107604969989082593L] = decryptString("",
        "", keyBytes);
    labels[0x4e1d ^ (int) -2957957316923601377L] = decryptString("",
        "", keyBytes);
    labels[0x174e ^ 0x174f] = decryptString("",
        "", keyBytes);
    labels[(int) 5916266511927872459L ^ 0xbcf] = decryptString("",
        "", keyBytes);
    labels[0x2362 ^ 0x2373] = decryptString("",
        "", keyBytes);
    labels[(int) -640381311755717142L ^ 0x75ed] = decryptString("",
        "", keyBytes);
    labels[(int) 7941769098696854873L ^ 0xd4b] = decryptString("",
        "", keyBytes);
    labels[(int) -1897780876545067364L ^ 0x7681] = decryptString("",
        "", keyBytes);
    labels[0xdf4 ^ (int) 6328902024557497827L] = decryptString("",
        "", keyBytes);
    labels[0x7818 ^ (int) -8469027388557068276L] = decryptString("",
        "", keyBytes);
    labels[0x2ab2 ^ (int) -3677484675397309783L] = decryptString("",
        "", keyBytes);
    labels[0x6cc5 ^ (int) -3165779432778470179L] = decryptString("",
        "", keyBytes);
    labels[(int) -8469140513700687942L ^ 0x4fb3] = decryptString("",
        "", keyBytes);
    labels[(int) -2010985751927300363L ^ 0x5ee5] = decryptString("",
        "", keyBytes);
    labels[0x251b ^ 0x2507] = decryptString("",
        "", keyBytes);
    labels[(int) 5943384050671576576L ^ 0x6615] = decryptString("",
        "", keyBytes);
  }

}
