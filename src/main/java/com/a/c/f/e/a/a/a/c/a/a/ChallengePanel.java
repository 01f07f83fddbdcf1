/*
 * Builds and paints a scene2d panel for the current PhysicsWorld.scene.palette: title and counts,
 * a progress graphic, an icon with a frame image, and scrollable status text. The static block
 * fills keyBytes and then encryptedStrings before any instance exists, and the constructor,
 * onHidden and draw then read text and texture names from that array by index. The constructor
 * lays out a row of buttons with click listeners and a scroll pane. onHidden refreshes button
 * visibility and status text from the palette. draw repaints the palette pieces every frame,
 * skipping most of them while no palette is set.
 */
package com.a.c.f.e.a.a.a.c.a.a;

import com.app.engine.graphics.Direction;
import com.app.engine.graphics.Heading;
import com.a.a.c.SpriteRenderer;
import com.app.engine.graphics.TextureCache;
import com.a.a.c.NinePatchCache;
import com.app.game.client.fonts.FontLoader;
import com.game.engine.gui.widgets.common.ScrollPaneFactory;
import com.a.c.PhysicsWorld;
import com.app.ui.fonts.FontRegistry;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.c.f.a.b.j.BodyActor;
import com.app.core.util.TimeUtil;
import com.a.c.h.Utils;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.github.tommyettinger.textra.TextraLabel;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ChallengePanel
extends ParentFirstVisibilityActor {
   /**
    * Shared renderer: draw paints through it directly, and each button receives it when
    * constructed.
    */
   private SpriteRenderer rowPool = renderer;
   private NinePatchCache background;
   private TextureCache texture;
   private Heading heading;
   private TextureCache icon;
   private TextureCache image;
   private LabelButton2 labelButton2;
   private TextButton textButton;
   private LabelButton labelButton;
   private TextraLabel statusLabel;
   /**
    * Passed as the IV to every decrypt call in initStrings, so initKeys must set it first.
    */
   public static byte[] keyBytes;
   /**
    * Holds 32 entries. The constructor reads entries 16 to 25, onHidden reads 26 to 30, and draw
    * reads 31.
    */
   public static String[] encryptedStrings;

   static {
      initKeys();
      initStrings();
   }

   public ChallengePanel(SpriteRenderer renderer) {
      super(renderer);
      this.background = NinePatchCache.get(encryptedStrings[16], 50);
      this.texture = TextureCache.get(encryptedStrings[17]);
      this.heading = new Heading(TextureCache.get(encryptedStrings[18]).getLabel());
      this.icon = TextureCache.get(encryptedStrings[19]);
      this.image = TextureCache.get(encryptedStrings[20]);
      // Each button is 139 by 49 at y 15. The x position steps by 149 (14, 163, 312, 461), which
      // is the width plus a 10-unit gap.
      Actor actor = new ActionButton(this, encryptedStrings[21], this.rowPool);
      actor.setSize(139.0F, 49.0F);
      actor.setPosition(14.0F, 15.0F);
      this.addActor(actor);
      actor.addListener(new ParsingClickListener(this));
      actor = new ColorButton(this, encryptedStrings[22], this.rowPool);
      actor.setSize(139.0F, 49.0F);
      actor.setPosition(163.0F, 15.0F);
      this.addActor(actor);
      actor.addListener(new RouteClickListener(this));
      this.textButton = new TextButton(this, encryptedStrings[23], this.rowPool);
      this.textButton.setSize(139.0F, 49.0F);
      this.textButton.setPosition(312.0F, 15.0F);
      this.addActor(this.textButton);
      this.textButton.addListener(new DecryptClickListener(this));
      this.labelButton2 = new LabelButton2(this, encryptedStrings[24], this.rowPool);
      this.labelButton2.setSize(139.0F, 49.0F);
      this.labelButton2.setPosition(461.0F, 15.0F);
      this.addActor(this.labelButton2);
      this.labelButton2.addListener(new AltActionClickListener(this));
      // Sits on the same spot as labelButton2, and onHidden decides which of the two is visible.
      this.labelButton = new LabelButton(this, encryptedStrings[25], this.rowPool);
      this.labelButton.setSize(139.0F, 49.0F);
      this.labelButton.setPosition(461.0F, 15.0F);
      this.addActor(this.labelButton);
      this.labelButton.addListener(new ActionClickListener(this));
      // The status text sits in a top-aligned table inside a scroll pane, so long palette details
      // scroll rather than spilling past the panel.
      Table table = new Table().top().padBottom(15.0F);
      table.add(
            this.statusLabel = new TextraLabel(
               "", FontLoader.getFontWithLineHeight(FontRegistry.bodyFont, 22, 3.0F)
            )
         )
         .grow();
      // 10 combines the libGDX Align bits top (2) and left (8).
      this.statusLabel.setAlignment(10);
      this.statusLabel.setWrap(true);
      Actor container = ScrollPaneFactory.createScrollPane(table);
      // The pane spans y 85 to 408, which keeps it clear of the button row ending at y 64.
      container.setSize(564.0F, 323.0F);
      container.setPosition(26.0F, 85.0F);
      this.addActor(container);
   }

   @Override
   public final void onHidden() {
      if (PhysicsWorld.scene.palette != null) {
         // the two buttons share one spot; only one of them is shown
         this.labelButton2.setVisible(PhysicsWorld.scene.palette.isOnLayer(BodyActor.current().getLayer()));
         this.labelButton.setVisible(!PhysicsWorld.scene.palette.isOnLayer(BodyActor.current().getLayer()));
         StringBuilder builder = new StringBuilder();
         // The text places fixed pieces from entries 26 to 30 between the label name, timer,
         // description and details. A timer of -1 takes entry 28 in place of
         // TimeUtil.formatTimeUntil.
         builder.append(encryptedStrings[26])
            .append(PhysicsWorld.scene.palette.label.name)
            .append(encryptedStrings[27])
            .append(
               PhysicsWorld.scene.palette.timer == -1L
                  ? encryptedStrings[28]
                  : TimeUtil.formatTimeUntil(PhysicsWorld.scene.palette.timer)
            )
            .append(encryptedStrings[29]);
         builder.append(PhysicsWorld.scene.palette.description + "").append(encryptedStrings[30]);
         builder.append(PhysicsWorld.scene.palette.details);
         this.statusLabel.setText(builder.toString());
      }
   }

   @Override
   public final void draw(Batch batch, float parentAlpha) {
      this.rowPool
         .draw(this.background, this.getX(), this.getY(), this.getWidth(), this.getHeight(), Direction.BOTTOM_LEFT);
      this.rowPool
         .draw(
            FontRegistry.bodyFont,
            encryptedStrings[31],
            this.getX() + this.getWidth() / 2.0F,
            this.getY() + 577.0F,
            Direction.CENTER_HORIZONTAL,
            30.0F,
            Color.WHITE
         );
      // The title and the subtitle/progress/limit line share x+188, at y+530 and y+490.
      if (PhysicsWorld.scene.palette != null) {
         this.rowPool
            .draw(
               FontRegistry.bodyFont,
               PhysicsWorld.scene.palette.title + "",
               this.getX() + 188.0F,
               this.getY() + 530.0F,
               Direction.BOTTOM_LEFT,
               24.0F,
               Color.YELLOW
            );
         this.rowPool
            .draw(
               FontRegistry.bodyFont,
               PhysicsWorld.scene.palette.subtitle
                  + ""
                  + PhysicsWorld.scene.palette.progress
                  + ""
                  + PhysicsWorld.scene.palette.limit
                  + "",
               this.getX() + 188.0F,
               this.getY() + 490.0F,
               Direction.BOTTOM_LEFT,
               24.0F,
               Color.YELLOW
            );
      }

      // Without a palette, the progress graphic, icon, frame and image are skipped, but the
      // children still draw.
      if (PhysicsWorld.scene.palette == null) {
         super.draw(batch, parentAlpha);
         return;
      }

      this.rowPool
         .draw(this.texture, this.getX() + 26.0F, this.getY() + 453.0F, Direction.BOTTOM_LEFT);
      // The last argument grows with progress/limit, clamped to between 1 and 360. For example,
      // progress 3 of limit 12 gives 90, progress 20 of 12 gives 360, and progress 0 gives 1
      // through Math.max. The float cast prevents integer division, which would round 3/12 down to
      // 0.
      this.rowPool
         .draw(
            this.heading,
            this.getX() + 38.0F,
            this.getY() + 462.0F,
            115.0F,
            115.0F,
            Direction.BOTTOM_LEFT,
            Math.max(
               1.0F,
               360.0F
                  * Math.min(
                     (float)PhysicsWorld.scene.palette.progress
                        / PhysicsWorld.scene.palette.limit,
                     1.0F
                  )
            )
         );
      this.rowPool
         .draw(this.icon, this.getX() + 42.0F, this.getY() + 466.0F, Direction.BOTTOM_LEFT);
      // The length check keeps the lookup off an empty frames array. The index comes from
      // Utils.index with the frame count and the label's variant.
      if (PhysicsWorld.scene.palette.label != null && PhysicsWorld.scene.palette.label.frames.length != 0) {
         TextureCache frameTexture = TextureCache.get(PhysicsWorld.scene
            .palette
            .label
            .frames[Utils.index(PhysicsWorld.scene.palette.label.frames.length, PhysicsWorld.scene.palette.label.variant)]);
         // The frame is centred on the icon. With an icon 80 wide, the horizontal centre is x+82.
         this.rowPool
            .draw(frameTexture, this.getX() + 42.0F + this.icon.getWidth() / 2.0F, this.getY() + 466.0F + this.icon.getHeight() / 2.0F, Direction.CENTER);
      }

      this.rowPool
         .draw(this.image, this.getX() + 28.0F, this.getY() + 426.0F, Direction.BOTTOM_LEFT);
      this.rowPool
         .draw(
            FontRegistry.bodyFont,
            PhysicsWorld.scene.palette.subtitle + "",
            this.getX() + 25.0F + this.image.getWidth() / 2.0F,
            this.getY() + 453.0F,
            Direction.CENTER,
            24.0F,
            Color.YELLOW
         );
      super.draw(batch, parentAlpha);
   }

   /**
    * Sets keyBytes to 16 bytes, the block size an AES IV needs. This must run before initStrings.
    */
   public static void initKeys() {
      // placeholder IV bytes
      keyBytes = new byte[16];
   }

   // Decoded input: 16-byte salt, 16 unused bytes, then the ciphertext.
   public static String decrypt(String encryptedText, String password, byte[] iv) {
       if (encryptedText.isEmpty()) return "";
      // Derives a 256-bit key from the password and the input's first 16 bytes using 1178
      // iterations. It then decrypts bytes 32 onward with the caller's IV and turns the result
      // into a String.
      try {
         byte[] decoded = Base64.getDecoder().decode(encryptedText);
         // placeholder salt; the first 16 bytes of the input replace it
         byte[] salt = new byte[16];
         // If the input decodes to fewer than 32 bytes, the array size is negative. That
         // exception, like every failure in this block, goes out through rethrow.
         byte[] ciphertext = new byte[decoded.length - 32];
         System.arraycopy(decoded, 0, salt, 0, 16);
         System.arraycopy(decoded, 32, ciphertext, 0, decoded.length - 32);
         PBEKeySpec spec = new PBEKeySpec(
            password.toCharArray(), salt, 1178, 256
         );
         byte[] derivedKey = SecretKeyFactory.getInstance("")
            .generateSecret(spec)
            .getEncoded();
         SecretKeySpec keySpec = new SecretKeySpec(derivedKey, "AES");
         Cipher cipher = Cipher.getInstance("");
         // 2 is Cipher.DECRYPT_MODE.
         cipher.init(2, keySpec, new IvParameterSpec(iv));
         byte[] result = cipher.doFinal(ciphertext);
         return new String(result, "");
      } catch (Throwable thrown) {
         // rethrow does not return. Writing throw here only tells the compiler that this path
         // ends.
         throw rethrow(thrown);
      }
   }

   /**
    * Assigns every slot from 0 to 31 exactly once, in no index order. The calls are independent
    * and only read keyBytes, so the line order does not matter, but keyBytes must already be set.
    */
   public static void initStrings() {
      encryptedStrings = new String[32];
      encryptedStrings[4] = decrypt("", "", keyBytes);
      encryptedStrings[0] = decrypt("", "", keyBytes);
      encryptedStrings[11] = decrypt("", "", keyBytes);
      encryptedStrings[19] = decrypt("", "", keyBytes);
      encryptedStrings[24] = decrypt("", "", keyBytes);
      encryptedStrings[3] = decrypt("", "", keyBytes);
      encryptedStrings[1] = decrypt("", "", keyBytes);
      encryptedStrings[8] = decrypt("", "", keyBytes);
      encryptedStrings[17] = decrypt("", "", keyBytes);
      encryptedStrings[30] = decrypt("", "", keyBytes);
      encryptedStrings[25] = decrypt("", "", keyBytes);
      encryptedStrings[31] = decrypt("", "", keyBytes);
      encryptedStrings[12] = decrypt("", "", keyBytes);
      encryptedStrings[21] = decrypt("", "", keyBytes);
      encryptedStrings[16] = decrypt("", "", keyBytes);
      encryptedStrings[13] = decrypt("", "", keyBytes);
      encryptedStrings[5] = decrypt("", "", keyBytes);
      encryptedStrings[27] = decrypt("", "", keyBytes);
      encryptedStrings[2] = decrypt("", "", keyBytes);
      encryptedStrings[9] = decrypt("", "", keyBytes);
      encryptedStrings[29] = decrypt("", "", keyBytes);
      encryptedStrings[22] = decrypt("", "", keyBytes);
      encryptedStrings[6] = decrypt("", "", keyBytes);
      encryptedStrings[18] = decrypt("", "", keyBytes);
      encryptedStrings[26] = decrypt("", "", keyBytes);
      encryptedStrings[10] = decrypt("", "", keyBytes);
      encryptedStrings[23] = decrypt("", "", keyBytes);
      encryptedStrings[14] = decrypt("", "", keyBytes);
      encryptedStrings[20] = decrypt("", "", keyBytes);
      encryptedStrings[15] = decrypt("", "", keyBytes);
      encryptedStrings[28] = decrypt("", "", keyBytes);
      encryptedStrings[7] = decrypt("", "", keyBytes);
   }

   /**
    * The cast to type variable T is erased, so the original throwable, checked or not, leaves
    * unchanged without wrapping and without decrypt declaring it. The RuntimeException return type
    * lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
