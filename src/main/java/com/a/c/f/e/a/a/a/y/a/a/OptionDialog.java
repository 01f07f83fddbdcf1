/*
 * Builds a panel actor that draws a nine-patch background with a title label, a scroll pane of
 * option rows and a bottom bar holding a checkbox and two buttons. Each call to onHidden returns
 * the current rows to rowPool, clears the table and, if a world exists, adds one OptionButton per
 * entry in GameState.world.options. The state of the body actor's layer decides which bottom
 * controls show. Static blocks fill byte arrays and string tables at class load by AES-decrypting
 * Base64 input, and the instance fields and constructor read those tables.
 */
package com.a.c.f.e.a.a.a.y.a.a;

import com.game.client.GameState;
import com.app.ui.fonts.FontRegistry;
import com.game.app.data.options.OptionData;
import com.a.c.f.a.b.j.BodyActor;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.a.c.DrawMode;
import com.a.a.c.TextureLoader;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.NinePatchCache;
import com.app.game.client.fonts.FontLoader;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.github.tommyettinger.textra.TextraLabel;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class OptionDialog extends ParentFirstVisibilityActor {

  /**
   * Pool of option rows reused across rebuilds: onHidden frees every OptionButton child before
   * clearing the table, then obtains one row per option.
   */
  private OptionDialogClosure rowPool = new OptionDialogClosure(this);
  /**
   * stringTable is a static field, filled during class initialization, so it is already set when
   * this instance initializer runs.
   */
  private NinePatchCache  style  = NinePatchCache.get(stringTable[4], 50);
  private TextraLabel            label;
  private Table                  table;
  private CheckBoxPainter checkBox;
  private MenuButton             menuButton;
  private PressableButton        direction;

  public OptionDialog(SpriteRenderer renderer) {
    super(renderer);

    this.label = new TextraLabel(
        stringTable[5],
        FontLoader.getFont(FontRegistry.bodyFont, 30)
    );
    // A padTop of -5 lifts the title 5 units, and growX stretches its cell across the panel's
    // width.
    add(this.label).padTop(-5).growX();
    this.label.setAlignment(Align.top);

    // Top-left alignment stacks rows from the upper-left corner of the scroll area instead of
    // centring them.
    this.table = new Table().top().left();
    // The wrapper returned by the factory is what gets sized and added; the table itself is only
    // its content.
    Actor wrapper = ScrollPaneFactory.createScrollPane(this.table);
    // 756 - 69 = 687 wide and 768 - 283 = 485 tall, so at y = 76 the scroll area spans y 76 to
    // 561.
    wrapper.setSize(756 - 69, 768 - 283);
    wrapper.setPosition(27, 76);
    addActor(wrapper);

    // A 55 by 55 box at y = 10 has its top edge at 65, just below the scroll area's bottom at 76.
    this.checkBox = new CheckBoxPainter(this, this.renderer);
    this.checkBox.setSize(55, 55);
    this.checkBox.setPosition(27, 10);
    addActor(this.checkBox);
    this.checkBox.addListener(new OptionDialogClosure2(this));

    this.menuButton = new MenuButton(this, stringTable[6], this.renderer);
    this.menuButton.addListener(new OptionDialogClosure3(this));
    this.menuButton.setSize(133, 50);
    this.menuButton.setPosition(571, 11);
    addActor(this.menuButton);

    // Same rectangle as menuButton: 133 by 50 at (571, 11), reaching x = 704.
    this.direction = new PressableButton(this, stringTable[7], this.renderer);
    this.direction.addListener(new MenuButtonClickListener(this));
    this.direction.setSize(133, 50);
    this.direction.setPosition(571, 11);
    addActor(this.direction);
  }

  @Override public void onHidden() {
    // Children must be freed before clear(), otherwise the rows would be dropped and the pool
    // would have to create new ones; children that are not OptionButton are skipped.
    for (Actor actor : this.table.getChildren()) {
      if (actor instanceof OptionButton) this.rowPool.free((OptionButton) actor);
    }
    this.table.clear();

    // With no world the table stays empty, while the buttons and checkbox keep the visibility and
    // checked state from the previous call.
    if (GameState.world == null) return;

    // The menu button and the direction button share one spot; only one of them is shown.
    this.menuButton.setVisible(GameState.world.optionFor(BodyActor.getInstance().getLayer()) == OptionData.State.ACTIVE);
    this.direction.setVisible(GameState.world.optionFor(BodyActor.getInstance().getLayer()) != OptionData.State.ACTIVE);
    // Each option gets a 104-unit row with 10 units of spacing, and row() ends the line so rows
    // stack vertically; five options need 5 × 104 + 4 × 10 = 560 units, more than the 485-unit
    // area.
    for (OptionData    option : GameState.world.options) {
      this.table.add(rowPool.obtain().setOption(option))
          .height(104).growX()
          .space(10)
          .row();
    }

    // Uses the same ACTIVE test as menuButton, so the checkbox and menuButton always share the
    // same visibility.
    this.checkBox.setVisible(GameState.world.optionFor(BodyActor.getInstance().getLayer()) == OptionData.State.ACTIVE);
    // Reset on every rebuild, so the box always reflects the world's current soundEnabled value.
    this.checkBox.setChecked(GameState.world.soundEnabled);
  }

  /**
   * The background goes down first so the children drawn by super.draw appear on top of it.
   */
  @Override public void draw(Batch batch, float parentAlpha) {
    renderer.draw(this.style, getX(), getY(), getWidth(), getHeight(), DrawMode.DEFAULT);
    super.draw(batch, parentAlpha);
  }

  final class OptionButton extends ThemedButton {
    /**
     * itemStrings is a static field of this class, filled when the class initializes.
     */
    private NinePatchCache  style = NinePatchCache.get(itemStrings[1], 20);
    private TextraLabel            titleLabel;
    private TextraLabel            descriptionLabel;
    private TextraLabel            valueLabel;
    private OptionDialog           dialog;
    OptionData option;

    /**
     * The labels start at x = 121, which leaves room for the 81-unit icon that draw places at x =
     * 20 (20 + 81 = 101); the value label sits at x 472 to 672 and is right-aligned.
     */
    public OptionButton(SpriteRenderer renderer) {
      super(renderer);
      dialog = OptionDialog.this;
      titleLabel = new TextraLabel(
          "",
          FontLoader.getFont(FontRegistry.bodyFont, 22)
      );
      titleLabel.setAlignment(Align.topLeft);
      titleLabel.setSize(200, 35);
      titleLabel.setPosition(121, 50);
      addActor(titleLabel);

      descriptionLabel = new TextraLabel(
          "",
          FontLoader.getFont(FontRegistry.bodyFont, 22)
      );
      descriptionLabel.setAlignment(Align.topLeft);
      descriptionLabel.setSize(200, 35);
      descriptionLabel.setPosition(121, 19);
      addActor(descriptionLabel);

      valueLabel = new TextraLabel(
          "",
          FontLoader.getFont(FontRegistry.bodyFont, 22)
      );
      valueLabel.setAlignment(Align.topRight);
      valueLabel.setSize(200, 35);
      valueLabel.setPosition(472, 36);
      addActor(valueLabel);


      this.addListener(new OptionDialogClosure4(this, OptionDialog.this));
    }

    /**
     * Returns this so a pooled row can be obtained, filled and handed to table.add in one
     * expression. The title joins title and icon.text with no separator, and + "" turns a null
     * description into the text "null". option.parent must be non-null.
     */
    public OptionButton setOption(OptionData option) {
      this.option = option;
      titleLabel.setText(option.title + "" + option.icon.text);
      descriptionLabel.setText(option.description + "");
      valueLabel.setText(option.parent.description);
      return this;
    }

    @Override public void draw(Batch batch, float parentAlpha) {
      // The gray tint is applied only while the row is pressed and covers both the background and
      // the icon below.
      if (this.isPressed()) renderer.setColor(Color.GRAY);
      renderer.draw(this.style,
          this.getX(),
          this.getY(),
          this.getWidth(),
          this.getHeight(),
          DrawMode.DEFAULT
      );
      // An 81-unit icon at y offset 12 ends at 93, which leaves 11 units of the 104-unit row above
      // it.
      renderer.drawRegion(
          TextureLoader.load(option.type.iconKey),
          this.getX() + 20,
          this.getY() + 12,
          81,
          81,
          DrawMode.DEFAULT
      );
      // Flushes the renderer's drawing before the labels draw over it in super.draw.
      renderer.flush();
      super.draw(batch, parentAlpha);
    }

    /**
     * Left empty so the base class draws no background of its own; draw already paints this row's
     * nine-patch.
     */
    @Override protected void drawBackground() { }


  /**
   * Used as the 16-byte IV in decryptItemString; its static block comes first in the text so the
   * array exists when initItemStringTable runs.
   */
  public static byte[] itemCipherBytes;
    static {
      initItemCipherBytes();
    }

private static void initItemCipherBytes() {
  itemCipherBytes = new byte[16];
        itemCipherBytes[0]  = (byte) 0x45; 
        itemCipherBytes[1]  = (byte) 0xD7; 
        itemCipherBytes[2]  = (byte) 0x13; 
        itemCipherBytes[3]  = (byte) 0x57; 
        itemCipherBytes[4]  = (byte) 0x27; 
        itemCipherBytes[5]  = (byte) 0x10; 
        itemCipherBytes[6]  = (byte) 0xB6; 
        itemCipherBytes[7]  = (byte) 0x5A; 
        itemCipherBytes[8]  = (byte) 0xC4; 
        itemCipherBytes[9]  = (byte) 0x0D; 
        itemCipherBytes[10] = (byte) 0x2F; 
        itemCipherBytes[11] = (byte) 0xAB; 
        itemCipherBytes[12] = (byte) 0x26; 
        itemCipherBytes[13] = (byte) 0x43; 
        itemCipherBytes[14] = (byte) 0x1D; 
        itemCipherBytes[15] = (byte) 0xB6; 
    }
    public static String[] itemStrings;
    static {
      initItemStringTable();
    }

private static void initItemStringTable() {
  itemStrings = new String[2];
    
        itemStrings[0] = decryptItemString(
            "", 
            "", itemCipherBytes);
    
        itemStrings[1] = decryptItemString(
            "", 
            "", itemCipherBytes);
    }
    
// Input layout: 16-byte salt, 16 skipped bytes, then the ciphertext.
public static String decryptItemString(String encryptedText, String nativePassword, byte[] itemCipherBytes) {
    if (encryptedText.isEmpty()) return "";
    try {
        byte[] encryptedData = Base64.getDecoder().decode(encryptedText);
        byte[] salt = new byte[16];
        // Decoded input shorter than 32 bytes gives a negative length here, and the exception is
        // rethrown by the catch below.
        byte[] encryptedBytes = new byte[encryptedData.length - 32];

        System.arraycopy(encryptedData, 0, salt, 0, salt.length);
        System.arraycopy(encryptedData, 32, encryptedBytes, 0, encryptedData.length - 32);

        PBEKeySpec pbeKeySpec = new PBEKeySpec(nativePassword.toCharArray(), salt, 1780, 256);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("");

        byte[] key = factory.generateSecret(pbeKeySpec).getEncoded();

        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("");
        // The parameter hides the static field of the same name; the caller's array is the one
        // used as the IV.
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(itemCipherBytes));

        byte[] plaintextBytes = cipher.doFinal(encryptedBytes);
        return new String(plaintextBytes, "");

    } catch (Throwable e) {
        // rethrow itself throws the original exception unchanged. A failure during static
        // initialization therefore surfaces as an ExceptionInInitializerError when the class
        // loads.
        throw rethrow(e);
    } 
}

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
  }

  /**
   * Serves as the IV for decryptString and comes before stringTable in the text so it is filled
   * first.
   */
  public static byte[] cipherBytes;
    static {
      initCipherBytes();
    }

private static void initCipherBytes() {
  cipherBytes = new byte[16];
        cipherBytes[0]  = (byte) 0xC9; 
        cipherBytes[1]  = (byte) 0x28; 
        cipherBytes[2]  = (byte) 0xFB; 
        cipherBytes[3]  = (byte) 0xDA; 
        cipherBytes[4]  = (byte) 0xB6; 
        cipherBytes[5]  = (byte) 0x9B; 
        cipherBytes[6]  = (byte) 0x8D; 
        cipherBytes[7]  = (byte) 0x84; 
        cipherBytes[8]  = (byte) 0xC0; 
        cipherBytes[9]  = (byte) 0x5C; 
        cipherBytes[10] = (byte) 0x2B; 
        cipherBytes[11] = (byte) 0x55; 
        cipherBytes[12] = (byte) 0xA2; 
        cipherBytes[13] = (byte) 0xA5; 
        cipherBytes[14] = (byte) 0x41; 
        cipherBytes[15] = (byte) 0xD5; 
    }
  /**
   * Of the eight entries, this class reads indices 4 to 7: the background key, the title text and
   * the two button labels.
   */
  public static String[] stringTable;
    static {
      initStringTable();
    }

private static void initStringTable() {
  stringTable = new String[8];
    
        stringTable[0] = decryptString(
            "", 
            "", cipherBytes);
    
        stringTable[1] = decryptString(
            "", 
            "", cipherBytes);
    
        stringTable[2] = decryptString(
            "", 
            "", cipherBytes);
    
        stringTable[3] = decryptString(
            "", 
            "", cipherBytes);
    
        stringTable[4] = decryptString(
            "", 
            "", cipherBytes);
    
        stringTable[5] = decryptString(
            "", 
            "", cipherBytes);
    
        stringTable[6] = decryptString(
            "", 
            "", cipherBytes);
    
        stringTable[7] = decryptString(
            "", 
            "", cipherBytes);
    }

// Input layout: 16-byte salt, 16 skipped bytes, then the ciphertext.
public static String decryptString(String encryptedText, String nativePassword, byte[] cipherBytes) {
    if (encryptedText.isEmpty()) return "";
    try {
        byte[] encryptedData = Base64.getDecoder().decode(encryptedText);
        byte[] salt = new byte[16];
        byte[] encryptedBytes = new byte[encryptedData.length - 32];

        System.arraycopy(encryptedData, 0, salt, 0, salt.length);
        System.arraycopy(encryptedData, 32, encryptedBytes, 0, encryptedData.length - 32);

        PBEKeySpec pbeKeySpec = new PBEKeySpec(nativePassword.toCharArray(), salt, 1816, 256);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("");

        byte[] key = factory.generateSecret(pbeKeySpec).getEncoded();

        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(cipherBytes));

        byte[] plaintextBytes = cipher.doFinal(encryptedBytes);
        return new String(plaintextBytes, "");

    } catch (Throwable e) {
        throw rethrow(e);
    }
}

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
  }
