/*
 * Builds a menu panel with a right-aligned bar of two toggle tabs above a content area where a
 * typing panel and a choice panel are stacked, and a click on either tab shows one panel and hides
 * the other. The typing panel assembles dialogue text from GameState.dialogue into a TypingLabel,
 * and the choice panel fills a scrolling list with pooled cards, one per option of
 * GameState.activeChoice. Each class keeps its display strings in a static array filled at class
 * initialization by decoding Base64 payloads with a password-derived AES key and a fixed 16-byte
 * IV. The IV array must be built before the strings because every decode call receives it.
 */
package com.app.game.ui.panels.tabs.menu;

import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.CacheKey;
import com.a.a.c.IconRegistry;
import com.app.game.client.fonts.FontLoader;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.game.engine.gui.widgets.common.ContrastTextButton;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.app.game.GameState;
import com.app.ui.fonts.FontRegistry;
import com.app.game.story.choices.Option;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.e.b.PressableButton;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.github.tommyettinger.textra.TypingLabel;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class MenuPanel extends ParentFirstVisibilityActor {
   /**
    * Both tab toggles add themselves to this group from their constructors, so the group governs
    * their checked state together.
    */
   private ButtonGroup<ChoiceToggle> choiceGroup = new ButtonGroup<>();
   private MenuPanel.TypingPanel typingPanel;
   private MenuPanel.ChoicePanel choicePanel;
   /**
    * Slots 2 and 3 become the captions of the two tabs.
    */
   public static byte[] encryptedBytes;
   public static String[] encryptedStrings;

   static {
      // The IV must exist before the strings are decoded, because initEncryptedStrings passes
      // encryptedBytes to every decode call.
      initEncryptedBytes();
      initEncryptedStrings();
   }

   public MenuPanel(SpriteRenderer atlas) {
      super(atlas);
      // Inside the anonymous listeners below, this local names the outer panel, so they can reach
      // typingPanel and choicePanel.
      MenuPanel panel = this;
      Table tabBar = new Table().right();
      // The tab bar takes a 51-unit row across the full width, and row() puts the content cell
      // below it.
      panel.add(tabBar).height(51.0F).growX().space(2.0F).row();
      // The first tab shows the typing panel and the second shows the choice panel, as wired by
      // the listeners further down.
      Actor typingTab = panel.new ChoiceToggle(encryptedStrings[2], panel.renderer);
      Actor choiceTab = panel.new ChoiceToggle(encryptedStrings[3], panel.renderer);
      tabBar.add(typingTab).size(134.0F, 51.0F).space(7.0F);
      tabBar.add(choiceTab).size(134.0F, 51.0F).space(7.0F);
      // The content area is a TitleLabel, used here as a Table, that holds the stack of the two
      // panels.
      Table content = new TitleLabel(panel, panel.renderer);
      panel.add(content).grow().space(2.0F);
      panel.typingPanel = panel.new TypingPanel(panel.renderer);
      panel.choicePanel = panel.new ChoicePanel(panel.renderer);
      // Only the typing panel is visible at first, so the menu opens on it.
      panel.choicePanel.setVisible(false);
      // The Stack places both panels over the same cell, so switching tabs only flips visibility
      // and never rebuilds the layout.
      Stack stack = new Stack();
      content.add(stack).grow();
      stack.add(panel.typingPanel);
      stack.add(panel.choicePanel);
      // Each listener sets both flags, so exactly one panel stays visible whichever tab was shown
      // before.
      typingTab.addListener(new ClickListener() {
         @Override
         public final void clicked(InputEvent event, float x, float y) {
            panel.typingPanel.setVisible(true);
            panel.choicePanel.setVisible(false);
         }
      });
      choiceTab.addListener(new ClickListener() {
         @Override
         public final void clicked(InputEvent event, float x, float y) {
            panel.choicePanel.setVisible(true);
            panel.typingPanel.setVisible(false);
         }
      });
   }

   // IV used by decryptString
   public static void initEncryptedBytes() {
      // Sixteen bytes, one AES block, the length the IvParameterSpec in decryptString expects.
      encryptedBytes = new byte[16];
      encryptedBytes[6] = (byte)-64;
      encryptedBytes[13] = (byte)9;
      encryptedBytes[10] = (byte)-119;
      encryptedBytes[1] = (byte)-114;
      encryptedBytes[11] = (byte)29;
      encryptedBytes[15] = (byte)-99;
      encryptedBytes[9] = (byte)16;
      encryptedBytes[14] = (byte)102;
      encryptedBytes[3] = (byte)116;
      encryptedBytes[2] = (byte)97;
      encryptedBytes[7] = (byte)-44;
      encryptedBytes[5] = (byte)15;
      encryptedBytes[0] = (byte)-124;
      encryptedBytes[8] = (byte)-112;
      encryptedBytes[12] = (byte)-75;
      encryptedBytes[4] = (byte)51;
   }

   // payload layout: 16-byte salt, 16 unused bytes, then the AES cipher text
   public static String decryptString(String encoded, String password, byte[] iv) {
       // An empty input returns at once, with no decoding or key derivation.
       if (encoded.isEmpty()) return "";
      String result;
      try {
         byte[] payload = Base64.getDecoder().decode(encoded);
         byte[] salt = new byte[16];
         // A payload shorter than 32 bytes gives a negative length here, and the resulting
         // NegativeArraySizeException leaves through sneakyThrow.
         byte[] cipherText = new byte[payload.length - 32];
         System.arraycopy(payload, 0, salt, 0, 16);
         System.arraycopy(payload, 32, cipherText, 0, payload.length - 32);
         // The salt comes from the payload itself, so the same password yields a different 256-bit
         // key for each encoded string; the count of 1895 must match the one used when the payload
         // was made.
         PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1895, 256);
         byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
         SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
         Cipher cipher = Cipher.getInstance("");
         // Mode 2 is Cipher.DECRYPT_MODE.
         cipher.init(2, secretKey, new IvParameterSpec(iv));
         byte[] plain = cipher.doFinal(cipherText);
         result = new String(plain, "");
      } catch (Throwable thrown) {
         // Any failure, including checked crypto and encoding exceptions, is rethrown unchanged
         // without wrapping. Inside a static initializer it surfaces as an initialization error of
         // the class.
         throw sneakyThrow(thrown);
      }

      return result;
   }

   public static void initEncryptedStrings() {
      // Each slot is filled by its own call, so the order of the assignments has no effect.
      encryptedStrings = new String[4];
      encryptedStrings[1] = decryptString("", "", encryptedBytes);
      encryptedStrings[3] = decryptString("", "", encryptedBytes);
      encryptedStrings[2] = decryptString("", "", encryptedBytes);
      encryptedStrings[0] = decryptString("", "", encryptedBytes);
   }

   /**
    * The unchecked cast to T, which is inferred as RuntimeException at the call site, lets a
    * checked Throwable escape without a throws clause. The declared return type only allows
    * callers to write throw sneakyThrow(...) so the compiler sees the branch end.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * A tab button that draws its own skin and a centered white caption. Its drawing depends on the
    * checked state kept by the outer choiceGroup.
    */
   private final class ChoiceToggle extends ContrastTextButton {
      /**
       * These initializers read toggleStrings, which the static block has filled before any
       * instance is created. Slots 6 to 8 form the checked skin key and slots 9 to 11 the
       * unchecked one.
       */
      private CacheKey checkedSkin = CacheKey.intern(toggleStrings[6], toggleStrings[7], toggleStrings[8], false);
      private CacheKey uncheckedSkin = CacheKey.intern(toggleStrings[9], toggleStrings[10], toggleStrings[11], false);
      public static byte[] toggleBytes;
      public static String[] toggleStrings;

      static {
         initToggleBytes();
         initToggleStrings();
      }

      public ChoiceToggle(String label, SpriteRenderer atlas) {
         super(label, atlas);
         // Joining the outer panel's group from the constructor means that every toggle created
         // through the panel takes part in the group's checked state.
         MenuPanel.this.choiceGroup.add(this);
      }

      @Override
      protected final void drawBackground() {
         // The gray tint applies only while the button is held down and multiplies the skin drawn
         // next.
         if (this.isPressed()) {
            this.renderer.setColor(Color.GRAY);
         }

         // The checked state picks the skin, so the group's selection shows as the active tab.
         this.renderer.draw(this.isChecked() ? this.checkedSkin : this.uncheckedSkin, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.DEFAULT);
         // Resetting the color keeps the pressed tint from reaching the caption or later draws
         // that share the renderer.
         this.renderer.resetColor();
      }

      @Override
      protected final void drawContrastCaption() {
         // The divisors place the caption a little left of and above the exact center: for a 134
         // by 51 tab, 134/2.05 is about 65.4 instead of 67, and 51/1.8 is about 28.3 instead of
         // 25.5.
         this.renderer.drawText(FontRegistry.bodyFont, this.caption, this.getX() + this.getWidth() / 2.05F, this.getY() + this.getHeight() / 1.8F, Anchor.CENTERED, 20.0F, Color.WHITE);
      }

      // IV used by decryptToggleString
      public static void initToggleBytes() {
         // The IV for decryptToggleString, set one index at a time.
         toggleBytes = new byte[16];
         toggleBytes[0] = (byte)59;
         toggleBytes[2] = (byte)109;
         toggleBytes[12] = (byte)-22;
         toggleBytes[5] = (byte)54;
         toggleBytes[13] = (byte)70;
         toggleBytes[11] = (byte)108;
         toggleBytes[9] = (byte)17;
         toggleBytes[1] = (byte)11;
         toggleBytes[8] = (byte)27;
         toggleBytes[7] = (byte)-92;
         toggleBytes[4] = (byte)-71;
         toggleBytes[6] = (byte)19;
         toggleBytes[10] = (byte)-127;
         toggleBytes[14] = (byte)-3;
         toggleBytes[3] = (byte)-59;
         toggleBytes[15] = (byte)-102;
      }

      // payload layout: 16-byte salt, 16 unused bytes, then the AES cipher text
      public static String decryptToggleString(String encoded, String password, byte[] iv) {
          if (encoded.isEmpty()) return "";
         String result;
         try {
            byte[] payload = Base64.getDecoder().decode(encoded);
            byte[] salt = new byte[16];
            byte[] cipherText = new byte[payload.length - 32];
            System.arraycopy(payload, 0, salt, 0, 16);
            System.arraycopy(payload, 32, cipherText, 0, payload.length - 32);
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1439, 256);
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, secretKey, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            result = new String(plain, "");
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }

         return result;
      }

      public static void initToggleStrings() {
         // Twelve slots, of which 6 to 11 feed the two skin keys above.
         toggleStrings = new String[12];
         toggleStrings[3] = decryptToggleString("", "", toggleBytes);
         toggleStrings[0] = decryptToggleString("", "", toggleBytes);
         toggleStrings[9] = decryptToggleString("", "", toggleBytes);
         toggleStrings[1] = decryptToggleString("", "", toggleBytes);
         toggleStrings[4] = decryptToggleString("", "", toggleBytes);
         toggleStrings[6] = decryptToggleString("", "", toggleBytes);
         toggleStrings[10] = decryptToggleString("", "", toggleBytes);
         toggleStrings[11] = decryptToggleString("", "", toggleBytes);
         toggleStrings[7] = decryptToggleString("", "", toggleBytes);
         toggleStrings[2] = decryptToggleString("", "", toggleBytes);
         toggleStrings[5] = decryptToggleString("", "", toggleBytes);
         toggleStrings[8] = decryptToggleString("", "", toggleBytes);
      }

      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }

   /**
    * Lists the options of GameState.activeChoice as pooled cards in a 304 by 201 scroll pane, and
    * shows a button only when no choice is active.
    */
   final class ChoicePanel extends ParentFirstVisibilityActor {
      /**
       * Cards are handed back to this pool on every refresh and obtained again, so the list reuses
       * card instances rather than creating new ones each time.
       */
      private ObjectPool choicePool = new ObjectPool(this);
      private Table choiceTable;
      private PressableButton choiceButton;
      public static byte[] panelBytes;
      public static String[] panelStrings;

      static {
         initPanelBytes();
         initPanelStrings();
      }

      public ChoicePanel(SpriteRenderer atlas) {
         super(atlas);
         this.setFillParent(true);
         ChoicePanel panel = this;
         // The scroll pane wraps choiceTable, whose top() alignment stacks the cards from the top
         // edge down.
         Actor tableActor = ScrollPaneFactory.createScrollPane(panel.choiceTable = new Table().top());
         tableActor.setSize(304.0F, 201.0F);
         tableActor.setPosition(15.0F, 8.0F);
         panel.addActor(tableActor);
         // The button's caption is panelStrings[1], which is why the static block has to run
         // before this constructor.
         panel.choiceButton = new PressableButton(panel, panelStrings[1], panel.renderer);
         panel.choiceButton.setSize(133.0F, 50.0F);
         // The button lies inside the list area, with its center near x 164.5 against the scroll
         // pane's center at 167, and it only appears when the list below it is left empty.
         panel.choiceButton.setPosition(98.0F, 85.0F);
         panel.addActor(panel.choiceButton);
         panel.choiceButton.addListener(new ClickForwarder(panel));
      }

      @Override
      public final void hide() {
         // The button and the cards exclude each other: with no active choice the button shows and
         // the table stays empty.
         this.choiceButton.setVisible(GameState.activeChoice == null);
         Iterator children = this.choiceTable.getChildren().iterator();

         while (children.hasNext()) {
            Actor child;
            // Only ChoiceCard children go back to the pool; any other actor in the table is
            // dropped by the clear below.
            if ((child = (Actor)children.next()) instanceof ChoiceCard) {
               this.choicePool.free((ChoiceCard)child);
            }
         }

         // Clearing comes after freeing, because the loop above needs the children that clear()
         // removes.
         this.choiceTable.clear();
         // With no active choice the table stays empty, and only the button is visible.
         if (GameState.activeChoice == null) {
            return;
         }

         Iterator options = GameState.activeChoice.options.iterator();

         while (options.hasNext()) {
            Option option = (Option)options.next();
            // setOption returns the card itself, so it can be bound and added in one step; each
            // card is 304 by 45, the width of the scroll pane, with a gap of 10 between cards.
            this.choiceTable.add(((ChoiceCard)this.choicePool.obtain()).setOption(option)).size(304.0F, 45.0F).space(10.0F).row();
         }
      }

      // IV used by decryptPanelString
      public static void initPanelBytes() {
         // The IV for decryptPanelString.
         panelBytes = new byte[16];
         panelBytes[9] = (byte)62;
         panelBytes[3] = (byte)61;
         panelBytes[0] = (byte)-20;
         panelBytes[5] = (byte)111;
         panelBytes[7] = (byte)18;
         panelBytes[13] = (byte)45;
         panelBytes[11] = (byte)0;
         panelBytes[6] = (byte)-35;
         panelBytes[2] = (byte)-23;
         panelBytes[1] = (byte)72;
         panelBytes[14] = (byte)5;
         panelBytes[8] = (byte)-37;
         panelBytes[15] = (byte)78;
         panelBytes[12] = (byte)59;
         panelBytes[4] = (byte)11;
         panelBytes[10] = (byte)-83;
      }

      // payload layout: 16-byte salt, 16 unused bytes, then the AES cipher text
      public static String decryptPanelString(String encoded, String password, byte[] iv) {
          if (encoded.isEmpty()) return "";
         String result;
         try {
            byte[] payload = Base64.getDecoder().decode(encoded);
            byte[] salt = new byte[16];
            byte[] cipherText = new byte[payload.length - 32];
            System.arraycopy(payload, 0, salt, 0, 16);
            System.arraycopy(payload, 32, cipherText, 0, payload.length - 32);
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1506, 256);
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, secretKey, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            result = new String(plain, "");
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }

         return result;
      }

      public static void initPanelStrings() {
         // Slot 1 is the button caption.
         panelStrings = new String[2];
         panelStrings[1] = decryptPanelString("", "", panelBytes);
         panelStrings[0] = decryptPanelString("", "", panelBytes);
      }

      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }

      /**
       * Draws one option as a row: a 45-unit icon on the left, its label and its value with unit
       * to the right, and a marker near the right edge when the option is selected.
       */
      final class ChoiceCard extends ThemedButton {
         private Option option;
         public static byte[] cardBytes;
         public static String[] cardStrings;

         static {
            initCardBytes();
            initCardStrings();
         }

         public ChoiceCard(SpriteRenderer atlas) {
            super(atlas);
         }

         /**
          * The card must be given an option before it is drawn, since draw reads this.option
          * without a null check. The refresh in the outer panel always does this right after
          * obtaining a card from the pool.
          */
         public final ChoiceCard setOption(Option option) {
            this.option = option;
            return this;
         }

         @Override
         public final void draw(Batch batch, float parentAlpha) {
            // The label starts at x + 62, leaving 17 units after the 45-unit icon, and sits in the
            // upper half of the 45-unit row. Its color is passed as cardStrings[3] rather than a
            // Color.
            this.renderer.drawText(FontRegistry.bodyFont, this.option.label, this.getX() + 62.0F, this.getY() + 25.0F, Anchor.DEFAULT, 18.0F, cardStrings[3]);
            this.renderer.draw(IconRegistry.get(this.option.icon.id), this.getX(), this.getY(), 45.0F, 45.0F, Anchor.DEFAULT);
            // The value and the unit name are joined into a single smaller line at y + 6, below
            // the label.
            this.renderer.drawText(FontRegistry.bodyFont, "" + this.option.value + "" + this.option.unit.name + "", this.getX() + 62.0F, this.getY() + 6.0F, Anchor.DEFAULT, 14.0F, Color.WHITE);
            // Only SELECTED options get the marker, placed at x + 281 near the right end of the
            // 304-wide card.
            if (this.option.state == Option.State.SELECTED) {
               this.renderer.drawText(FontRegistry.bodyFont, cardStrings[4], this.getX() + 281.0F, this.getY() + 25.0F, Anchor.DEFAULT, 18.0F, cardStrings[5]);
            }
         }

         // IV used by decryptCardString
         public static void initCardBytes() {
            // The IV for decryptCardString.
            cardBytes = new byte[16];
            cardBytes[9] = (byte)61;
            cardBytes[4] = (byte)-99;
            cardBytes[2] = (byte)-102;
            cardBytes[8] = (byte)-70;
            cardBytes[12] = (byte)88;
            cardBytes[0] = (byte)109;
            cardBytes[11] = (byte)56;
            cardBytes[5] = (byte)19;
            cardBytes[15] = (byte)-22;
            cardBytes[1] = (byte)-9;
            cardBytes[7] = (byte)112;
            cardBytes[6] = (byte)57;
            cardBytes[10] = (byte)-32;
            cardBytes[3] = (byte)-4;
            cardBytes[13] = (byte)-59;
            cardBytes[14] = (byte)113;
         }

         // payload layout: 16-byte salt, 16 unused bytes, then the AES cipher text
         public static String decryptCardString(String encoded, String password, byte[] iv) {
             if (encoded.isEmpty()) return "";
            String result;
            try {
               byte[] payload = Base64.getDecoder().decode(encoded);
               byte[] salt = new byte[16];
               byte[] cipherText = new byte[payload.length - 32];
               System.arraycopy(payload, 0, salt, 0, 16);
               System.arraycopy(payload, 32, cipherText, 0, payload.length - 32);
               PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1612, 256);
               byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
               SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
               Cipher cipher = Cipher.getInstance("");
               cipher.init(2, secretKey, new IvParameterSpec(iv));
               byte[] plain = cipher.doFinal(cipherText);
               result = new String(plain, "");
            } catch (Throwable thrown) {
               throw sneakyThrow(thrown);
            }

            return result;
         }

         public static void initCardStrings() {
            // Slots 3, 4 and 5 are read by draw: the label color, the selection marker text and
            // the marker color.
            cardStrings = new String[6];
            cardStrings[1] = decryptCardString("", "", cardBytes);
            cardStrings[4] = decryptCardString("", "", cardBytes);
            cardStrings[0] = decryptCardString("", "", cardBytes);
            cardStrings[2] = decryptCardString("", "", cardBytes);
            cardStrings[5] = decryptCardString("", "", cardBytes);
            cardStrings[3] = decryptCardString("", "", cardBytes);
         }

         private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }
   }

   /**
    * Shows the current line of GameState.dialogue in a wrapping TypingLabel inside a scroll pane,
    * joining the title, line text, subtitle, caption and note with fixed separators.
    */
   final class TypingPanel extends ParentFirstVisibilityActor {
      private TypingLabel typingLabel;
      public static byte[] typingBytes;
      public static String[] typingStrings;

      static {
         initTypingBytes();
         initTypingStrings();
      }

      public TypingPanel(SpriteRenderer atlas) {
         super(atlas);
         this.setFillParent(true);
         TypingPanel panel = this;
         Table table;
         // The bottom padding of 90 keeps the last lines of text clear of the panel's lower edge
         // when scrolled to the end.
         panel.add(ScrollPaneFactory.createScrollPane(table = new Table().top().pad(5.0F, 0.0F, 90.0F, 0.0F))).grow().pad(10.0F);
         // The label starts empty and uses the body font at size 20 with a line-height factor of
         // 2.
         panel.typingLabel = new TypingLabel("", FontLoader.getFontWithLineHeight(FontRegistry.bodyFont, 20, 2.0F));
         panel.typingLabel.setWrap(true);
         // 2 | 8 is Align.top | Align.left, so wrapped text starts at the top-left corner.
         panel.typingLabel.setAlignment(2 | 8);
         // Skipping to the end makes any text already set appear complete instead of being typed
         // out.
         panel.typingLabel.skipToTheEnd();
         table.add(panel.typingLabel).grow();
         panel.typingLabel.setTypingListener(new CipherTypingListener(panel));
      }

      @Override
      public final void hide() {
         StringBuilder builder = new StringBuilder();
         // An index past the last line leaves the previous text in place. With 3 lines, index 3
         // returns here and index 2 goes on; with no lines, size - 1 is -1, so index 0 also
         // returns.
         if (GameState.dialogue.index > GameState.dialogue.lines.size - 1) {
            return;
         }

         // Separators 5 to 9 come before each part in turn. A null title or subtitle is appended
         // as the text "null" rather than causing an error.
         builder.append(typingStrings[5])
            .append("" + GameState.dialogue.title)
            .append(typingStrings[6])
            .append(GameState.dialogue.lines.get(GameState.dialogue.index).text)
            .append(typingStrings[7])
            .append(GameState.dialogue.subtitle)
            .append(typingStrings[8])
            .append(GameState.dialogue.lines.get(GameState.dialogue.index).caption)
            .append(typingStrings[9])
            .append(GameState.dialogue.lines.get(GameState.dialogue.index).note);
         // The assembled string replaces the label's whole text on every call.
         this.typingLabel.setText(builder.toString());
      }

      // IV used by decryptTypingString
      public static void initTypingBytes() {
         // The IV for decryptTypingString.
         typingBytes = new byte[16];
         typingBytes[0] = (byte)-69;
         typingBytes[14] = (byte)-45;
         typingBytes[15] = (byte)8;
         typingBytes[11] = (byte)126;
         typingBytes[6] = (byte)-90;
         typingBytes[9] = (byte)86;
         typingBytes[4] = (byte)-58;
         typingBytes[10] = (byte)42;
         typingBytes[8] = (byte)-106;
         typingBytes[5] = (byte)36;
         typingBytes[2] = (byte)3;
         typingBytes[1] = (byte)27;
         typingBytes[7] = (byte)-103;
         typingBytes[3] = (byte)-92;
         typingBytes[12] = (byte)8;
         typingBytes[13] = (byte)-18;
      }

      // payload layout: 16-byte salt, 16 unused bytes, then the AES cipher text
      public static String decryptTypingString(String encoded, String password, byte[] iv) {
          if (encoded.isEmpty()) return "";
         String result;
         try {
            byte[] payload = Base64.getDecoder().decode(encoded);
            byte[] salt = new byte[16];
            byte[] cipherText = new byte[payload.length - 32];
            System.arraycopy(payload, 0, salt, 0, 16);
            System.arraycopy(payload, 32, cipherText, 0, payload.length - 32);
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1878, 256);
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, secretKey, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            result = new String(plain, "");
         } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
         }

         return result;
      }

      public static void initTypingStrings() {
         // Ten slots, of which 5 to 9 are the separators used by hide().
         typingStrings = new String[10];
         typingStrings[5] = decryptTypingString("", "", typingBytes);
         typingStrings[2] = decryptTypingString("", "", typingBytes);
         typingStrings[1] = decryptTypingString("", "", typingBytes);
         typingStrings[4] = decryptTypingString("", "", typingBytes);
         typingStrings[9] = decryptTypingString("", "", typingBytes);
         typingStrings[8] = decryptTypingString("", "", typingBytes);
         typingStrings[6] = decryptTypingString("", "", typingBytes);
         typingStrings[7] = decryptTypingString("", "", typingBytes);
         typingStrings[0] = decryptTypingString("", "", typingBytes);
         typingStrings[3] = decryptTypingString("", "", typingBytes);
      }

      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
