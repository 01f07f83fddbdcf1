/*
 * Provides a square HUD button that reports an action through the StatService singleton on each
 * click and draws one of two textures depending on whether it is pressed. The texture names come
 * from a static table filled when the class loads. A byte array is built first, then each table
 * entry is produced by decryptString. decryptString splits a Base64 payload into salt and
 * ciphertext, derives a key from a password, and decrypts with the caller's bytes as IV. The order
 * inside the static block matters because the table builder reads that byte array.
 */
package com.game.screens.play.hud.controls.buttons;

import com.game.core.WorldConstants;
import com.a.a.c.Anchor;
import com.a.a.c.TextureLoader;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.Tints;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.app.cache2.net.StatService;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ActionButton extends ThemedButton {

    public ActionButton(SpriteRenderer spriteRenderer) {
        super(spriteRenderer);
        setSize(241.0F, 241.0F);
        // The right-edge offset and the alignment argument differ between iOS and every other
        // platform; x is measured back from WorldConstants.scaledWidth while y stays at 90 in both
        // cases.
        if (Gdx.app.getType() != Application.ApplicationType.iOS) {
            setPosition(
                    WorldConstants.scaledWidth - (0x643 ^ 0x62a),
                    90.0F,
                    0x6b0d ^ 0x6b19);
        } else {
            setPosition(
                    WorldConstants.scaledWidth
                            - ((int) 3875395935173357677L ^ 0x30ba),
                    90.0F,
                    0x3dd3 ^ (int) -2372946259691422265L);
        }

        addListener(new ClickListener() {
            @Override
            public final void clicked(InputEvent event, float x, float y) {
                // Each click sends one action report; the listener does not check press state, so
                // only draw reflects pressing.
                StatService.getInstance().sendAction();
            }
        });
    }

    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // When pressed, a texture is drawn at its natural size centred on the button's midpoint;
        // for example, a 241-square button at (100, 90) centres on (220.5, 210.5). Otherwise a
        // different texture is stretched to the full bounds with the normal tint.
        if (isPressed()) {
            renderer.draw(
                    TextureLoader.load(decryptedStrings[0xc28 ^ 0xc2a]),
                    getX() + getWidth() / 2.0F,
                    getY() + getHeight() / 2.0F,
                    Anchor.CENTER);
        } else {
            renderer.draw(
                    TextureLoader.load(decryptedStrings[0x10e5 ^ 0x10e6]),
                    getX(),
                    getY(),
                    getWidth(),
                    getHeight(),
                    Tints.NORMAL);
        }
    }

    // IV passed to decryptString
    public static byte[] encryptedData;

    /**
     * Holds the texture names that draw indexes into; it stays null until the static block runs
     * initDecryptedStrings.
     */
    public static String[] decryptedStrings;

    static {
        // encryptedData must exist first, since initDecryptedStrings passes it as the IV to every
        // decryptString call.
        initEncryptedData();
        initDecryptedStrings();
    }

    public static void initEncryptedData() {
        // Allocates a new array on each call, so calling it again later does not change strings
        // that were already decrypted.
        encryptedData = new byte[(int) 4496247377799172284L ^ 0x50ac];
        encryptedData[(int) 2707283457658076608L ^ 0x3dce] = (byte) ((int) -272390579713706082L ^ 0xffff881f);
        encryptedData[0x72dd ^ (int) 176782567595340497L] = (byte) ((int) -4265909050513794395L ^ 0x5aa7);
        encryptedData[0x6724 ^ 0x6723] = (byte) (0xffffd7db ^ 0x281c);
        encryptedData[(int) -8070969377182166944L ^ 0x506a] = (byte) (0xffff870e ^ (int) 5917939861251193001L);
        encryptedData[0x5298 ^ 0x5290] = (byte) ((int) -1945855815583762381L ^ 0xffff87d9);
        encryptedData[(int) -8864559353571555429L ^ 0x479a] = (byte) ((int) 5211511942576874988L ^ 0xffffda43);
        encryptedData[0x145e ^ 0x1457] = (byte) (0xffffa368 ^ 0x5c84);
        encryptedData[0x45f3 ^ 0x45fe] = (byte) (0x11c2 ^ (int) 3459699201783370142L);
        encryptedData[0xf8c ^ 0xf8a] = (byte) ((int) -4499635600189543676L ^ 0xffffd4fa);
        encryptedData[0x7d9 ^ 0x7dc] = (byte) (0xfffff5d2 ^ 0xa5d);
        encryptedData[0x1487 ^ 0x1484] = (byte) (0xffffea79 ^ (int) 3928945643254453634L);
        encryptedData[(int) 8500359080492142878L ^ 0x111c] = (byte) (0xffff8df1 ^ (int) -5141890045967306157L);
        encryptedData[0x762 ^ 0x769] = (byte) (0x868 ^ (int) 7010010428122073129L);
        encryptedData[0xc1d ^ 0xc1d] = (byte) (0x6613 ^ 0x665b);
        encryptedData[(int) -2683963829645191345L ^ 0x574b] = (byte) (0xffffb736 ^ 0x488c);
        encryptedData[(int) -6392891754458118334L ^ 0x74d] = (byte) (0x3d91 ^ 0x3deb);
    }

    public static void initDecryptedStrings() {
        decryptedStrings = new String[0x152e ^ (int) -1520697758866991830L];
        decryptedStrings[0x17e9 ^ (int) -3941969216751527960L] = decryptString("", "", encryptedData);
        decryptedStrings[0x6f3f ^ (int) 5172608700040376124L] = decryptString("", "", encryptedData);
        decryptedStrings[0x144 ^ 0x146] = decryptString("", "", encryptedData);
        decryptedStrings[0x13f6 ^ 0x13f6] = decryptString("", "", encryptedData);
    }

    // Derives an AES key from the password and decrypts the Base64 payload.
    public static String decryptString(String encryptedData64, String key, byte[] key32) {
        if (encryptedData64.isEmpty()) return "";
        try {
            final byte[] encryptedData = Base64.getDecoder().decode(encryptedData64);
            // salt bytes are a placeholder
            byte[] salt = new byte[0x2ec2 ^ 0x2ed2];
            // The decoded bytes are a fixed-length prefix followed by ciphertext. The salt is
            // copied from the start, and data receives everything after the prefix. A payload
            // shorter than the prefix gives a negative array size, and that exception is rethrown
            // below.
            final byte[] data = new byte[encryptedData.length - (0x5b92 ^ 0x5bb2)];
            System.arraycopy(encryptedData, 0x1629 ^ 0x1629, salt, 0x4364 ^ 0x4364, 0x39d7 ^ (int) 1803078462576015815L);
            System.arraycopy(encryptedData, 0x537e ^ 0x535e, data, 0x6fe6 ^ (int) -3154096975704461338L,
                    encryptedData.length - (0x1099 ^ 0x10b9));

            // The iteration count and derived key length are fixed, so the same password and
            // payload always yield the same key.
            PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, (int) 2707432132245984262L ^ 0x13e3,
                    0x73ac ^ (int) 2878925065364206252L);
            final SecretKeyFactory factory = SecretKeyFactory.getInstance("");

            SecretKeySpec secretKeySpec = new SecretKeySpec(factory.generateSecret(spec).getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("");
            // The IV comes from the caller's byte array rather than from the payload.
            cipher.init(0x260b ^ (int) -6247275934873803255L, secretKeySpec, new IvParameterSpec(key32));
            byte[] decrypted = cipher.doFinal(data);
            return new String(decrypted, "");

        }
        catch (Throwable thrown) {
            // Any failure, checked or not, reaches the caller unchanged; when it happens during
            // the static block, class initialization stops.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. Declaring T lets
        // checked exceptions pass without a throws clause, and the RuntimeException return type
        // lets callers write throw.
        throw (T) thrown;
    }

}
