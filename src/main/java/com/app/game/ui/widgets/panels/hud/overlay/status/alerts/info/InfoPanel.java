/*
 * Builds a tinted panel with a title row, a wrapped subtitle row and a content table whose rows
 * are pooled labels. The constructor lays out the three rows and reads its background key and
 * default texts from lookupStrings, which the static initializer fills through decryptString
 * before any instance exists. Each onHidden call hands the content labels back to the pool and
 * rebuilds one row per entry in PhysicsWorld.entries, picking each row's font from that entry.
 * draw paints the nine-patch background behind the children.
 */
package com.app.game.ui.widgets.panels.hud.overlay.status.alerts.info;

import com.a.a.c.NinePatchCache;
import com.a.a.c.Palette;
import com.a.a.c.SpriteRenderer;
import com.a.c.PhysicsWorld;
import com.app.ui.fonts.FontRegistry;
import com.app.game.model.entries.LabelEntry;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.app.game.client.fonts.FontLoader;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Pool;
import com.github.tommyettinger.textra.TextraLabel;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A panel with a title, a wrapped subtitle and a list of entry labels taken from a pool.
 */
public final class InfoPanel extends ParentFirstVisibilityActor {

    /**
     * Recycles content labels across rebuilds; only newly created labels get the caption font, so
     * a label taken again keeps its last font and text until the caller sets them.
     */
    private Pool<TextraLabel> labelPool;
    private NinePatchCache lookup;

    private TextraLabel titleLabel;
    private TextraLabel subtitleLabel;
    private Table contentTable;


    public InfoPanel(SpriteRenderer atlas) {
        super(atlas);
        labelPool = new Pool<TextraLabel>() {
            @Override
            protected final TextraLabel newObject() {
                // Caption font, aligned top-left.
                TextraLabel label = new TextraLabel("", FontLoader.getFontWithLineHeight(FontRegistry.captionFont, 22, 3.0F));
                label.setAlignment(10);
                return label;
            }
        };

        // Background used by draw; its key comes from the decrypted table, which the static
        // initializer has already filled.
        lookup = NinePatchCache.get(lookupStrings[3], 50);

        // Title.
        titleLabel = new TextraLabel(lookupStrings[4], FontLoader.getFont(FontRegistry.bodyFont, 30));
        add(titleLabel).height(40).growX().space(10).row();
        // 2 is libGDX Align.top: the title sits at the top and is centered horizontally.
        titleLabel.setAlignment(2);

        // Subtitle, wraps.
        subtitleLabel = new TextraLabel(lookupStrings[5], FontLoader.getFontWithLineHeight(FontRegistry.bodyFont, 22, 2.5F));
        add(subtitleLabel).growX().padLeft(16).padRight(16).space(10).row();
        subtitleLabel.setAlignment(10);
        subtitleLabel.setWrap(true);

        // Content area.
        contentTable = new Table().top().left();
        add(contentTable).growX().padLeft(30).padRight(30).row();
    }

    @Override
    public final void onHidden() {
        // Only TextraLabel children go back to the pool; clear then detaches everything, so no
        // freed label is still on the table when obtain hands it out again.
        for (Actor a : contentTable.getChildren()) {
            if (a instanceof TextraLabel) {
                labelPool.free((TextraLabel) a);
            }
        }
        contentTable.clear();

        // With no entries the table stays empty after the clear above.
        if (PhysicsWorld.entries != null) {
            Iterator<?> iterator = PhysicsWorld.entries.entries.iterator();
            while (iterator.hasNext()) {
                // Every element must be a LabelEntry; any other type throws ClassCastException
                // here.
                LabelEntry entry = (LabelEntry) iterator.next();
                TextraLabel entryLabel = labelPool.obtain();
                // A pooled label may carry another entry's font and text, so both are set on every
                // reuse.
                entryLabel.setFont(FontLoader.getFontWithLineHeight(entry.useBodyFont ? FontRegistry.bodyFont : FontRegistry.captionFont, 22, 3.0F));
                entryLabel.setText(entry.label);
                contentTable.add(entryLabel).growX().row();
            }
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // The background goes first so super.draw paints the labels over it.
        renderer.draw(lookup, getX(), getY(), getWidth(), getHeight(), Palette.tint);
        super.draw(batch, parentAlpha);
    }

    public static byte[] cipherData;

    /**
     * Fills the 16 bytes that initLookupStrings passes as the IV, so it must run before that
     * method.
     */
    public static void initCipherData() {
        cipherData = new byte[16];
        cipherData[0] = (byte) 0x03;
        cipherData[1] = (byte) 0xd7;
        cipherData[2] = (byte) 0x57;
        cipherData[3] = (byte) 0xb4;
        cipherData[4] = (byte) 0x30;
        cipherData[5] = (byte) 0x28;
        cipherData[6] = (byte) 0xbf;
        cipherData[7] = (byte) 0x14;
        cipherData[8] = (byte) 0x95;
        cipherData[9] = (byte) 0xae;
        cipherData[10] = (byte) 0x9b;
        cipherData[11] = (byte) 0x20;
        cipherData[12] = (byte) 0x74;
        cipherData[13] = (byte) 0x77;
        cipherData[14] = (byte) 0xb2;
        cipherData[15] = (byte) 0xf2;
    }

    /**
     * Base64-decodes the payload, derives key bytes from key and the embedded salt with 1697
     * iterations, requesting 256 bits, and decrypts with those bytes as an AES key and the given
     * IV. Empty input returns an empty string without touching the crypto classes.
     */
    public static String decryptString(String encryptedBase64, String key, byte[] iv) {
        if (encryptedBase64.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(encryptedBase64);

            // The first 16 bytes of the payload are the salt; the ciphertext starts at byte 32.
            byte[] salt = new byte[16];

            // Bytes 16 to 31 are skipped. For a 48-byte payload the salt is bytes 0 to 15 and the
            // ciphertext is bytes 32 to 47; a payload shorter than 32 bytes makes this size
            // negative and throws.
            byte[] encrypted = new byte[decoded.length - 32];
            System.arraycopy(decoded, 0, salt, 0, 16);
            System.arraycopy(decoded, 32, encrypted, 0, decoded.length - 32);

            PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, 1697, 256);

            SecretKeyFactory f = SecretKeyFactory.getInstance("");
            byte[] keyBytes = f.generateSecret(spec).getEncoded();
            SecretKeySpec sk = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, sk, new IvParameterSpec(iv));
            byte[] original = cipher.doFinal(encrypted);

            return new String(original, "");
        } catch (Throwable e) {
            // Any failure, checked or not, leaves unwrapped and without a throws clause.
            throw sneakyThrow(e);
        }
    }

    public static String[] lookupStrings;

    static {
        // Order matters: lookupStrings are decrypted with cipherData as IV, so it must exist
        // first.
        initCipherData();
        initLookupStrings();
    }

    public static void initLookupStrings() {
        // Six slots; the constructor reads indices 3 to 5.
        lookupStrings = new String[6];
        lookupStrings[0] = decryptString("", "", cipherData);
        lookupStrings[1] = decryptString("", "", cipherData);
        lookupStrings[2] = decryptString("", "", cipherData);
        lookupStrings[3] = decryptString("", "", cipherData);
        lookupStrings[4] = decryptString("", "", cipherData);
        lookupStrings[5] = decryptString("", "", cipherData);
    }

    /**
     * The cast to the erased type parameter lets checked exceptions pass unwrapped; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
