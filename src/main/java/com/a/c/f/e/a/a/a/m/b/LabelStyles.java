/*
 * Supplies helper types for item dialog labels: a holder and source pair that carries a stored
 * string, a Value that sizes a layout cell from the width of laid-out text, and a sprite actor
 * that draws a nine-patch background behind its own content. The actor's background is looked up
 * in a static string table that is filled when the class loads. That load first builds a byte
 * array, then fills each table entry by AES decryption with a PBE-derived key, using the array as
 * the IV.
 */
package com.a.c.f.e.a.a.a.m.b;

import com.app.game.client.fonts.FontLoader;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.Tints;
import com.app.ui.fonts.FontRegistry;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Value;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class LabelStyles {

  static final class TextHolder {
    TextSource source;
  }

  static final class TextSource {
    String storedText;
  }

  static final class LabelWidthValue extends Value {
    /**
     * The row is held by reference, so a later change to its label text affects the next get call.
     */
    private ItemDialog.ItemRow inputPattern;

    LabelWidthValue(ItemDialog.ItemRow holder) {
      inputPattern = holder;
    }

    // Laid-out width of the stored text, never less than 100.
    @Override
    public final float get(Actor context) {
      // A fresh layout is made on each call, so the width reflects the text at the moment scene2d
      // asks for it.
      GlyphLayout result =
          new GlyphLayout();
      // Layout uses the body font styled at size 22 with a target width of 480, so the measured
      // width also depends on the alignment and wrap arguments that follow.
      result.setText(
          FontLoader.applyStyle(
              FontRegistry.bodyFont, 22f), inputPattern.label.storedText, Color.WHITE, 480f, (int) 279705574738759401L ^ 0xee1,
          ((int) 695350618197358581L ^ 0x77f4) != 0);
      // For example, text that lays out 60 wide yields 100, while text that lays out 250 wide
      // yields 250.
      return Math.max(100f, result.width);
    }
  }

  static final class LabelDrawable extends SpriteActor {

    private LabelStyles outer;

    /**
     * This is resolved as each instance is built, by reading the static table, which the static
     * initializer has already filled.
     */
    private NinePatchCache skin =
        NinePatchCache.get(decryptedStrings[0x246c ^ (int) -8439448893682342803L], 0x4ca6 ^ (int) -8771107926136828780L);

    LabelDrawable(LabelStyles owner, SpriteRenderer renderer) {
      super(renderer);
      outer = owner;
    }

    @Override
    public final void draw(Batch batch, float alpha) {
      // The background is drawn before super.draw, so the sprite content appears over it; the
      // alpha argument is not passed to this call.
      renderer.draw(
          skin,
          getX(),
          getY(),
          getWidth(),
          getHeight(),
          Tints.tint);
      super.draw(batch, alpha);
    }

    public static String[] decryptedStrings;

    static {
      // The bytes must exist before the strings are built, because each decryption uses them as
      // its IV.
      initEncryptedBytes();
      initDecryptedStrings();
    }

    public static byte[] encryptedBytes;

    public static void initEncryptedBytes() {
      // Every value is cast to byte, which keeps only the low eight bits of each XOR result.
      encryptedBytes = new byte[0x7f8c ^ 0x7f9c];
      encryptedBytes[0x47f5 ^ 0x47fd] = (byte)
          (0xffffbc61 ^ (int) -3785969613649460255L);
      encryptedBytes[0x602e ^ 0x602d] = (byte)
          (0xffff9dda ^ 0x626a);
      encryptedBytes[0x58ee ^ (int) -6490150593091315484L] = (byte)
          ((int) 729015516756200951L ^ 0xffffb222);
      encryptedBytes[0x78af ^ (int) 2695123932796713126L] =
          (byte) (0x5b4a ^ 0x5b50);
      encryptedBytes[0x4793 ^ 0x4796] = (byte) (0x2b04 ^ 0x2b28);
      encryptedBytes[0x799f ^ (int) 3246694598000540049L] =
          (byte) ((int) -4697494740537416145L ^ 0xffff99f2);
      encryptedBytes[0xd8d ^ (int) -7880935748851987072L] =
          (byte) ((int) -2015737497585185675L ^ 0xc07);
      encryptedBytes[(int) -783590467890566671L ^ 0x29f3] = (byte) ((int) 4700189733731466949L ^ 0x7ea3);
      encryptedBytes[0x6b5 ^ (int) -5988610868047247695L] = (byte)
          (0x3b86 ^ (int) 201425131434687401L);
      encryptedBytes[0x6f78 ^ (int) 7198959177778098035L] = (byte)
          (0xffff9ba0 ^ 0x647d);
      encryptedBytes[(int) -1712117927194369957L ^ 0x6057] = (byte)
          (0xf6e ^ (int) -9116731074091675873L);
      encryptedBytes[(int) -5486535749559885316L ^ 0x61f3] = (byte)
          (0x3e85 ^ 0x3efb);
      encryptedBytes[(int) 1541400214198316412L ^ 0x6d7a] = (byte)
          (0x4416 ^ 0x442e);
      encryptedBytes[0x6517 ^ 0x6517] = (byte) ((int) 258855368237539400L ^ 0xffff9ff5);
      encryptedBytes[0x546f ^ (int) 2771490379759899752L] = (byte) (0xffff9a56 ^ (int) 1348162651934451150L);
      encryptedBytes[0x3a1e ^ 0x3a1f] = (byte) ((int) -5230762153501258974L ^ 0xfffff4be);

    }

    public static void initDecryptedStrings() {
      // Both entries are decrypted with the same byte array as their IV.
      decryptedStrings = new String[0x216c ^ 0x216e];
      decryptedStrings[0x600c ^ 0x600d] =
          LabelStyles.LabelDrawable.decryptAes("", "", encryptedBytes);
      decryptedStrings[0x4f3a ^ 0x4f3a] =
          LabelStyles.LabelDrawable.decryptAes("", "", encryptedBytes);
    }

    // The salt is read from the head of the decoded data, the ciphertext from the part after the header.
    public static String decryptAes(String data, String key, byte[] iv) {
        // Empty input returns before any Base64 decoding or key derivation.
        if (data.isEmpty()) return "";
      try {
        // The decoded buffer is a fixed-size header followed by the ciphertext. Input shorter than
        // the header makes the copies or the array size fail, and the catch block rethrows that
        // failure.
        byte[] combined = Base64.getDecoder().decode(data);
        byte[] salt = new byte[(int) -6423199521894805616L ^ 0x4f80];
        System.arraycopy(
            combined, (int) -8939695670361565404L ^ 0x5724, salt, (int) -6373879647930667266L ^ 0x2efe,
            (int) -2404485952597633569L ^ 0x55cf);
        byte[] ct =
            new byte[combined.length - (0x62b3 ^ 0x6293)];
        System.arraycopy(
            combined,
            (int) -2374147497619617979L ^ 0x765,
            ct,
            0x652e ^ 0x652e,
            combined.length -
                ((int) -7350205849811261464L ^ 0x67c8));
        // The key is derived from the key characters and the salt; the iteration count and key
        // length come from constants.
        PBEKeySpec spec =
            new PBEKeySpec(
                key.toCharArray(),
                salt,
                0x24f4 ^ (int) -5462942953037094757L,
                0xb9b ^ 0xa9b);
        SecretKey secret =
            SecretKeyFactory.getInstance("")
                .generateSecret(spec);
        // The derived bytes are rewrapped so that the cipher receives a key labelled AES.
        SecretKey key2 = new SecretKeySpec(secret.getEncoded(), "AES");
        Cipher cipher = Cipher.getInstance("");
        // The IV must match the cipher's block size, or init throws.
        cipher.init(

            0x5b12 ^ (int) 3311050705791376144L, key2, new IvParameterSpec(iv));
        // A wrong key or bad padding makes this throw, and the catch block handles it.
        byte[] plain = cipher.doFinal(ct);
        return new String(
            plain,
            "");
      } catch (final Throwable cause) {
        // Any failure propagates unchanged and unchecked. Inside the static initializer it makes
        // class initialization fail with ExceptionInInitializerError.
        throw sneakyThrow(cause);
      }
    }

    /**
     * At the call site T is inferred as RuntimeException, so checked exceptions pass without being
     * declared; the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(
        final Throwable cause)
        throws T {
      throw (T) cause;
    }
  }
}
