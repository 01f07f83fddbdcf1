/*
 * Shows a character in this layer: shake posts a runnable that later, on the application thread,
 * looks up character data by id, loads its skeleton into the renderer, plays an animation named
 * from a decoded string table, and starts the sway spring with the given scales. onReset creates
 * the renderer and spring and dispose clears them, so a posted runnable only works if it runs
 * between the two. The runnable class's static initializer builds the IV first, then decodes the
 * string table with password-based AES before any instance exists.
 */
package com.game.client.screens.main.layers.character;

import com.game.client.data.characters.CharacterData;
import com.game.client.screens.main.MainScreen;
import com.game.client.screens.main.layers.character.parts.CharacterRenderer;
import com.game.client.screens.main.layers.character.parts.SwaySpring;
import com.a.c.g.SkeletonCache;
import com.game.engine.scene.layer.BaseLayer;
import com.badlogic.gdx.Gdx;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class Layer extends BaseLayer {
    /**
     * Created in onReset and cleared in dispose; the posted runnable reads it through the outer
     * instance when it runs, not when shake is called.
     */
    private CharacterRenderer renderer;
    private SwaySpring swaySpring;
    // Set once a character has been loaded and started.
    public boolean flag;

    public Layer(MainScreen screen) {
        super(screen);
    }

    /**
     * Only captures its arguments and posts the work, so loading and the change to flag happen on
     * a later application-thread pass, not during this call.
     */
    public final void shake(final int id, final float sx, final float sy) {
        Gdx.app.postRunnable(new Runnable() {
                {
                    count = id;
                    scaleX = sx;
                    scaleY = sy;
                }

                @Override
                public final void run() {
                    CharacterData person = CharacterData.get(count);
                    // Unknown id: nothing is loaded, the spring is not started and flag keeps its
                    // old value.
                    if (person == null) {
                        return;
                    }

                    // Each call passes a new batch object and a newly allocated string array.
                    Layer.this.renderer.load(person.skeleton, 0.175F, new SkeletonCache.Batch2(), new String[(int) 9083426742332303138L ^ 0x2722]);
                    // The animation name comes from the decoded table, so this depends on the
                    // static initializer having completed.
                    Layer.this.renderer.play(strings[0x6846 ^ (int) 6883893498068625479L], (0x5903 ^ 0x5902) != 0, 1.0F);
                    Layer.this.swaySpring.scaleX = scaleX;
                    Layer.this.swaySpring.scaleY = scaleY;
                    Layer.this.swaySpring.start();
                    Layer.this.flag = (0x7a82 ^ 0x7a83) != 0;
                }

                private int count;
                private float scaleX;
                private float scaleY;
                public static byte[] keyBytes;
                public static String[] strings;

                static {
                    initKeyBytes();
                    initStrings();
                }

                // Builds the IV used to decode the string table.
                public static void initKeyBytes() {
                    // Each slot is assigned once by index below.
                    keyBytes = new byte[0x24e0 ^ 0x24f0];
                    keyBytes[(int) -7844322299409837796L ^ 0x511e] = (byte) (0xffff8b81 ^ (int) 6933414410861966375L);
                    keyBytes[0x6fe1 ^ (int) 19800160011841510L] = (byte) ((int) 5642000869751786957L ^ 0xfffff21b);
                    keyBytes[0x2e24 ^ (int) -8559470582242988503L] = (byte) ((int) 8947041279913512865L ^ 0x4fa4);
                    keyBytes[0x59ef ^ 0x59e9] = (byte) (0xffffc36b ^ (int) 3683812120002051271L);
                    keyBytes[0x5ef1 ^ 0x5eff] = (byte) (0xffff9557 ^ (int) -1059849284129625370L);
                    keyBytes[0x33fc ^ (int) 1903133174595073023L] = (byte) (0xffffe1c0 ^ (int) -2261451824970064312L);
                    keyBytes[0x6bc0 ^ (int) -2010358141241234484L] = (byte) (0x63d7 ^ (int) -6127405128514247796L);
                    keyBytes[0x4d7c ^ (int) 5286312096571608438L] = (byte) (0xffffb794 ^ 0x481b);
                    keyBytes[0x3423 ^ 0x3427] = (byte) (0x7e22 ^ (int) 7467740490314579517L);
                    keyBytes[0x19ef ^ 0x19ea] = (byte) ((int) 2424107669603242158L ^ 0xffffaf7c);
                    keyBytes[0x166a ^ 0x166a] = (byte) ((int) -6900697965636073660L ^ 0xffffb8f1);
                    keyBytes[0x5916 ^ 0x5919] = (byte) ((int) 2147675727527426749L ^ 0x3af2);
                    keyBytes[0x7a78 ^ (int) 1049157718960536185L] = (byte) ((int) -4424245137299703179L ^ 0x7a69);
                    keyBytes[0x53af ^ (int) -2061157163287424090L] = (byte) (0x421 ^ 0x45b);
                    keyBytes[0x3d69 ^ 0x3d61] = (byte) (0xffffe655 ^ (int) 3540810526751725979L);
                    keyBytes[0x583a ^ 0x5831] = (byte) ((int) -3925959541472083943L ^ 0xffffbfa4);
                }

                // Decodes one entry: Base64 input holding a salt prefix followed by the ciphertext.
                public static String decrypt(final String input, final String password, final byte[] iv) {
                    // Empty input returns at once without touching the crypto classes.
                    if (input.isEmpty()) return "";
                    try {
                        final byte[] data = Base64.getDecoder().decode(input);
                        // Placeholder salt; its bytes are taken from the start of the input below.
                        final byte[] salt = new byte[0xc64 ^ 0xc74];
                        // The ciphertext length is the decoded length minus the salt prefix; input
                        // shorter than that prefix gives a negative size and throws.
                        final byte[] cipherText = new byte[data.length - ((int) 683131736887944211L ^ 0x6433)];
                        System.arraycopy(data, 0x6e7a ^ 0x6e7a, salt, 0x3363 ^ (int) -7901539832252320925L, (0x20df ^ (int) -8743792037213495089L));
                        System.arraycopy(data, 0xc23 ^ 0xc03, cipherText, 0x2b17 ^ (int) 2933649185007741719L, data.length - (0x9c0 ^ (int) -6526185128186607136L));
                        // Key material is derived from the password and salt with the iteration
                        // count and key length given here.
                        final PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, (int) 8934121305322570408L ^ 0x46b3, (0x503e ^ (int) -5817046470968192706L));
                        final byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
                        // The derived bytes are used directly as the AES key.
                        final SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
                        final Cipher cipher = Cipher.getInstance("");
                        // The first argument selects the cipher mode; the IV comes from the
                        // caller.
                        cipher.init((int) -3327628283121478236L ^ 0x55a6, keySpec, new IvParameterSpec(iv));
                        final byte[] plain = cipher.doFinal(cipherText);
                        return new String(plain, "");
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }

                public static void initStrings() {
                    strings = new String[0x340a ^ (int) -1213555632393669624L];
                    strings[0x3ed5 ^ (int) 7419270465824243412L] = decrypt("", "", keyBytes);
                    strings[(int) 4606216923036801734L ^ 0x5ac6] = decrypt("", "", keyBytes);
                }

                // The generic cast lets a checked Throwable escape without a throws clause; the
                // return type exists only so callers can write throw rethrow(...).
                private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
        }

        @Override
        protected final void onReset() {
            // Each reset replaces both objects with fresh ones bound to this layer.
            this.renderer = new CharacterRenderer(this);
            this.swaySpring = new SwaySpring(this);
        }

        @Override
        protected final void dispose() {
            // A shake runnable still queued after this runs will find both fields null.
            this.renderer = null;
            this.swaySpring = null;
        }
    }
