/*
 * A click listener that asks the player for a number through the HUD's TextInputDialog and passes
 * the parsed integer to NetHost's loadRange. The dialog's text comes from cipherLabels, which the
 * static initializer builds by filling cipherKeyBytes first and then decrypting each entry with
 * decryptString, using those bytes as the IV. Submission goes to an anonymous SubmitListener that
 * keeps a reference back to the outer listener.
 */
package com.a.c.f.e.a.a.a.c.a.a;

import com.game.client.MainGame;
import com.a.c.f.e.a.a.a.TextInputDialog;
import com.game.client.net.NetHost;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class ParsingClickListener extends ClickListener {

    private Actor host;

    ParsingClickListener(Actor host) {
        this.host = host;
    }

    @Override
    public final void clicked(final InputEvent event, final float x, final float y) {

        // The dialog is fetched from the game screen's HUD layer at click time, so
        // MainGame.instance and its game screen must already be set up when the click arrives.
        MainGame.instance.getGameScreen().hudLayer.get(TextInputDialog.class).open(cipherLabels[(int) -4812498189309433749L ^ 0x286a], null, "", new TextInputDialog.SubmitListener() {

            private ParsingClickListener listener = ParsingClickListener.this;

            @Override
            public final void onSubmit(final String string) {
                // This is the fallback id. Integer.parseInt accepts a leading minus sign, so
                // negative ids pass straight through, while text outside the int range also throws
                // and so keeps this fallback.
                int levelId = 0x604b ^ 0x604b;
                try {
                    levelId = Integer.parseInt(string);
                } catch (Exception e) {
                    // non-numeric input keeps 0
                }

                // Runs on every submission, including the fallback case, with no range or sign
                // check in this method.
                NetHost.getInstance().loadRange(levelId);
            }
        });
    }

    public static String[] cipherLabels;

    public static byte[] cipherKeyBytes;

    static {
        // The order matters: initLabels passes cipherKeyBytes as the IV to each decryptString
        // call, so the array has to be filled first.
        initKeyBytes();
        initLabels();
    }

    public static void initKeyBytes() {
        cipherKeyBytes = new byte[(int) 5409083526274370770L ^ 0x4cc2];

        cipherKeyBytes[(int) 9016218132011819834L ^ 0x233b] = (byte) (0xffff83d5 ^ (int) -2361209028899472353L);
        cipherKeyBytes[0x4c1a ^ (int) 6444180931057044497L] = (byte) (0x5c08 ^ 0x5c1c);
        cipherKeyBytes[0x5ce ^ (int) 5871903730302977485L] = (byte) (0xffff8b36 ^ (int) 2410747104382186650L);
        cipherKeyBytes[0xb28 ^ 0xb28] = (byte) (0x75e7 ^ (int) -6730316080427797053L);
        cipherKeyBytes[(int) -1913148681847034495L ^ 0x2d83] = (byte) ((int) 5457283032249565158L ^ 0x7ff1);
        cipherKeyBytes[(int) 7352258251473296756L ^ 0x1d71] = (byte) (0xffff9780 ^ (int) -7847480062445066188L);
        cipherKeyBytes[(int) 4213342116849418175L ^ 0x7fbb] = (byte) ((int) -2519567569774437503L ^ 0x1bd7);
        cipherKeyBytes[0x7733 ^ (int) -2325416317642836166L] = (byte) (0x352d ^ (int) -1581498488435231421L);
        cipherKeyBytes[0x3761 ^ (int) 8090214953836885870L] = (byte) (0x227a ^ 0x2209);
        cipherKeyBytes[(int) -1542170705561386679L ^ 0x143] = (byte) ((int) 2993208424214306547L ^ 0x1ea8);
        cipherKeyBytes[0x2ea4 ^ (int) 3062569113797799586L] = (byte) ((int) 4768424171220767275L ^ 0xffffeda5);
        cipherKeyBytes[0x3e8e ^ 0x3e83] = (byte) ((int) -802362451386422365L ^ 0xffffd432);
        cipherKeyBytes[0x1476 ^ (int) 1715839129809327226L] = (byte) (0xcfb ^ 0xcc4);
        cipherKeyBytes[0x2487 ^ 0x248f] = (byte) (0xffffdd95 ^ 0x2266);
        cipherKeyBytes[0x7e3b ^ (int) 1851028486785891900L] = (byte) ((int) 5552532045231583247L ^ 0x707d);
        cipherKeyBytes[(int) 8859908771573419918L ^ 0x4f80] = (byte) ((int) 5670792204495375398L ^ 0xffffb3c0);
    }

    public static void initLabels() {
        cipherLabels = new String[0x508b ^ 0x5089];

        cipherLabels[(int) -775065249865771990L ^ 0x542a] = decryptString("",
          "", cipherKeyBytes);
        cipherLabels[(int) -1502328110727544464L ^ 0x4171] = decryptString("",
          "", cipherKeyBytes);
    }

    /**
     * Splits the Base64-decoded input into a salt prefix and the ciphertext after it, derives an
     * AES key from the password and salt, and decrypts with iv as the initialization vector. Empty
     * input returns an empty string without touching Base64 or the cipher.
     */
    public static String decryptString(String encrypted, String password, byte[] iv) {
        if (encrypted.isEmpty()) return "";
        try {
            byte[] encryptedBytes = Base64.getDecoder().decode(encrypted);
            byte[] salt = new byte[(int) -8047499777501278848L ^ 0x4d90];

            // If the decoded input is shorter than the subtracted prefix length, the size is
            // negative and the allocation throws, which is then rethrown below.
            byte[] ciphertext = new byte[encryptedBytes.length - (0x26fc ^ (int) -4664955948043852068L)];

            System.arraycopy(encryptedBytes, 0x6fe0 ^ 0x6fe0, salt, 0x67a ^ (int) 3142889365919762042L, 0x1e88 ^ (int) 5368928176217005720L);
            System.arraycopy(encryptedBytes, (int) -9184513178510285166L ^ 0x26b2, ciphertext, 0x75a5 ^ 0x75a5, encryptedBytes.length - ((int) 8470035971432281546L ^ 0x75ea));

            // The password, salt, iteration count and key length go into PBEKeySpec. The factory's
            // derived bytes are then reused directly as raw AES key material in SecretKeySpec.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt,
              0x65ab ^ (int) -8198171443607871262L, (int) 2876271351100893203L ^ 0x6913);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            // The first argument is the Cipher operation mode constant, computed inline.
            cipher.init(0x37d0 ^ 0x37d2, secretKey, new IvParameterSpec(iv));
            byte[] decrypted = cipher.doFinal(ciphertext);
            return new String(decrypted, "");
        } catch (Throwable t) {
            // Wraps nothing: the caught throwable, checked or not, is rethrown as is, so callers
            // see the original exception type.
            throw rethrow(t);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure turns this cast into a no-op, so no ClassCastException arises and the
        // original exception propagates unchanged.
        throw (T) thrown;
    }

}
