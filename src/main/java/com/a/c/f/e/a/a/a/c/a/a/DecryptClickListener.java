/*
 * A scene2d click listener that, on a click, opens the HUD's TextInputDialog with a label from
 * menuLabels and gives it a ButtonActionListener wrapping this listener. The labels are built in
 * the static initializer, which first fills menuKeyBytes and then decrypts each label through
 * decryptMenuString, passing that array as the initialization vector. Any decryption failure
 * propagates out of class initialization.
 */
package com.a.c.f.e.a.a.a.c.a.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.c.a.ButtonActionListener;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.a.c.f.e.a.a.a.TextInputDialog;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class DecryptClickListener extends ClickListener {

    private Actor host;

    DecryptClickListener(Actor host) {
        this.host = host;
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {

        // The dialog is looked up by class in the game screen's HUD layer each time a click
        // arrives, so MainGame.instance and its game screen must already exist by then.
        MainGame.instance.getGameScreen().hudLayer.get(TextInputDialog.class).open(menuLabels[0x1fb7 ^ (int) 4997083505595785142L], null, "", new ButtonActionListener(this));
    }

    public static String[] menuLabels;

    public static byte[] menuKeyBytes;

    static {
        // The key bytes must be filled before the labels are built, because initMenuLabels hands
        // menuKeyBytes to every decryption as the IV; with the calls swapped, a null array would
        // reach IvParameterSpec.
        initMenuKeyBytes();
        initMenuLabels();
    }

    public static void initMenuKeyBytes() {
        menuKeyBytes = new byte[0x578f ^ 0x579f];

        menuKeyBytes[0x6435 ^ (int) 914604730108372021L] = (byte) (0x6a08 ^ (int) -7496774026853848565L);
        menuKeyBytes[0x29ad ^ (int) 1199494510762011042L] = (byte) (0xffffb240 ^ 0x4da1);
        menuKeyBytes[0x7a5e ^ (int) 1521535470763276883L] = (byte) ((int) -4708928647854018191L ^ 0x3145);
        menuKeyBytes[0x7fec ^ 0x7fe9] = (byte) ((int) 6739655817525461603L ^ 0x25b);
        menuKeyBytes[(int) 9034330623279367150L ^ 0x3e7] = (byte) ((int) 1314554537138200917L ^ 0x217c);
        menuKeyBytes[0x5b9f ^ 0x5b95] = (byte) (0xffffedf3 ^ 0x127c);
        menuKeyBytes[0x628 ^ (int) -2625627852959119828L] = (byte) (0x56eb ^ 0x568d);
        menuKeyBytes[0xf8c ^ (int) 2000022396932722571L] = (byte) (0xfffffa19 ^ (int) -7316720914677103157L);
        menuKeyBytes[0x3a6b ^ 0x3a60] = (byte) (0x3c48 ^ 0x3c76);
        menuKeyBytes[0x30e6 ^ 0x30e7] = (byte) ((int) 5777867109279215269L ^ 0x2e9e);
        menuKeyBytes[0xd81 ^ (int) 5702317839973617033L] = (byte) (0x3f0e ^ 0x3f45);
        menuKeyBytes[0x3b11 ^ (int) 1608982057176808210L] = (byte) (0x1063 ^ (int) -2246641811365818368L);
        menuKeyBytes[0x2b6b ^ 0x2b67] = (byte) (0xffff974e ^ (int) -5701285024892950320L);
        menuKeyBytes[0x3767 ^ (int) 8367353117385176929L] = (byte) (0x2626 ^ (int) -3901775942132947337L);
        menuKeyBytes[0x23e7 ^ 0x23e9] = (byte) (0xffff93bf ^ 0x6c40);
        menuKeyBytes[0xb1d ^ (int) 4590390934918662943L] = (byte) ((int) 8951328121131375373L ^ 0xffffe493);
    }

    public static void initMenuLabels() {
        menuLabels = new String[(int) -1421720709977061979L ^ 0x45a7];

        menuLabels[0x7fa4 ^ 0x7fa5] = decryptMenuString("",
          "", menuKeyBytes);
        menuLabels[(int) -5596955209801636219L ^ 0x6685] = decryptMenuString("",
          "", menuKeyBytes);
    }

    /**
     * Expects Base64 text made of a salt prefix followed by ciphertext. The salt and password feed
     * PBEKeySpec to derive key bytes, which are wrapped as an AES key, and iv initialises the
     * cipher. Empty input returns an empty string before any decoding or crypto work.
     */
    public static String decryptMenuString(String encrypted, String password, byte[] iv) {
        if (encrypted.isEmpty()) return "";
        try {
            byte[] encryptedBytes = Base64.getDecoder().decode(encrypted);
            byte[] salt = new byte[(int) -8988016234284952522L ^ 0x5426];

            // A decoded input shorter than the subtracted prefix length gives a negative array
            // size, which throws and leaves through rethrow below.
            byte[] ciphertext = new byte[encryptedBytes.length - (0x3c3e ^ 0x3c1e)];

            System.arraycopy(encryptedBytes, 0x4467 ^ (int) -2912942636572588953L, salt, 0x4c21 ^ 0x4c21, 0x7e8a ^ (int) 8441493388309593754L);
            System.arraycopy(encryptedBytes, 0x17eb ^ (int) 7003810934888077259L, ciphertext, 0x3601 ^ 0x3601, encryptedBytes.length - ((int) 6303661747299439404L ^ 0x530c));

            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt,
              0x6e23 ^ (int) 1417520562674100764L, (int) 8305761714402506932L ^ 0x39b4);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init((int) 8765381325982007957L ^ 0x297, secretKey, new IvParameterSpec(iv));
            byte[] decrypted = cipher.doFinal(ciphertext);
            return new String(decrypted, "");
        } catch (Throwable t) {
            // Every failure, checked crypto and encoding exceptions included, leaves through
            // rethrow, so the method needs no throws clause.
            throw rethrow(t);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(t), so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }

}
