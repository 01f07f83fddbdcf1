/*
 * Loads and draws an animated Spine skeleton for a BodyActor, chosen by the name in the body's
 * state. onCreate loads a skeleton and animation state for a new non-empty name, or clears them
 * and deactivates the actor when the name is null or empty. draw advances the animation and
 * renders the skeleton at the viewport position. A static initializer fills a byte array and then
 * decrypts a table of strings, using that array as the AES initialization vector.
 */
package com.a.c.f.a.a.a;

import com.a.a.c.SpriteRenderer;
import com.a.a.g.PooledPair;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;
import com.a.c.f.a.a.ControlledActor;
import com.a.c.f.a.b.j.BodyActor;
import com.a.c.g.SkeletonCache;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

// содержит сущность модельки и при ее наличи¤ локальный автомат состо¤ний
public final class BodyControlledActor
        extends ControlledActor
{
    /**
     * The order matters: cipherBytes must be filled before initDecodedStrings, because every
     * decryptString call there passes it as the IV.
     */
    static
    {
        initCipherBytes();
        initDecodedStrings();
    }

    /**
     * Neither field has an initializer, so the values assigned in the static block above are not
     * reset afterwards.
     */
    public static byte[] cipherBytes;    public static String[] decodedStrings;

    private BodyActor body;
    // локальный
    private Skeleton steering;



    private AnimationState animator;
    /**
     * Holds the last state name passed to SkeletonCache.load, so onCreate reloads only when the
     * name changes.
     */
    private String key;
    public BodyControlledActor(BodyActor actor)
    {
        super(new Vector2(0.0f, 65.0f));
        body = actor;
    }
    @Override public final void onCreate()
    {
        // A null or empty name drops the skeleton and animation state, so draw renders nothing for
        // this actor.
        if(body.state.name == null || body.state.name.isEmpty())
        {
            steering = null;
            animator = null;
            setActive(false);
        }
        else
        {
            // Reloads when the name differs from key, or when no skeleton is held. If load returns
            // null, key is still updated, so a retry with the same name happens only while
            // steering is null.
            if (!body.state.name.equals(key) || steering == null)
            {
                setActive(true ^ false);
                key = body.state.name;
                PooledPair<Skeleton, AnimationState> d = SkeletonCache.load(key, 1.0f, new SkeletonCache.Batch2());
                if (d != null) {
                    animator = d.second;
                    steering = d.first;
                    // The animation name comes from decodedStrings; the track index and loop flag
                    // are computed constants.
                    animator.setAnimation(0x467c ^ (int) 6960337649580131964L, decodedStrings[0x08ce ^ 0x08cf], (0x72ce ^ (int) -6143292946981555505L) != 0);
                }
            }
        }
    }


    @Override
    public final void draw(SpriteRenderer renderer, float xViewport, float yViewport)
    {
        if(steering != null)
        {
            // The animation state advances by the frame delta and is applied before the skeleton's
            // own update. updateWorldTransform runs last, so bones reflect the new position and
            // the fixed 25x scale before rendering.
            animator.update(Gdx.graphics.getDeltaTime());
            animator.apply(steering);
            steering.update(Gdx.graphics.getDeltaTime());
            steering.setPosition(xViewport, yViewport);
            steering.setScale(25, 25);
            steering.updateWorldTransform();
        }
        if (steering != null) {
        	renderer.draw(steering);
        }
        
    }
    public static void initCipherBytes() {
        // The array is filled entry by entry and serves as the IV for every decryptString call.
        cipherBytes = new byte[0x26cc ^ 0x26dc];
        cipherBytes[0x742d ^ (int) 4601377847808914465L] = (byte) (0x1aa8 ^ (int) 1676458441528318608L);
        cipherBytes[0x682c ^ (int) 7660052684694644777L] = (byte) ((int) 3735710834064631585L ^ 0xffffd8bb);
        cipherBytes[0x651e ^ 0x6510] = (byte) (0x1476 ^ 0x144f);
        cipherBytes[0x3512 ^ 0x3516] = (byte) (0xffff92e2 ^ 0x6d64);
        cipherBytes[(int) 4973641428065350537L ^ 0x738b] = (byte) (0xffff9a6c ^ 0x658a);
        cipherBytes[0x259 ^ (int) -5644672390949502376L] = (byte) (0xffff8d6e ^ 0x72ec);
        cipherBytes[0x678a ^ 0x678a] = (byte) (0x6dc3 ^ (int) 5436605423304076771L);
        cipherBytes[0x2dcc ^ 0x2dca] = (byte) (0xffffa518 ^ 0x5ab7);
        cipherBytes[0x3820 ^ 0x382a] = (byte) (0xffffceb0 ^ 0x3136);
        cipherBytes[4 ^ 9] = (byte) (0xd38 ^ 0xd6d);
        cipherBytes[(int) 4710320105588798245L ^ 0x3322] = (byte) (0xffffd083 ^ 0x2f76);
        cipherBytes[0x67d8 ^ (int) -1996198067858020397L] = (byte) (0x4493 ^ (int) 3325446366720705722L);
        cipherBytes[0xd0e ^ 0xd0d] = (byte) (0xffffb9fe ^ (int) 8220993808897164858L);
        cipherBytes[(int) 8238901340030399387L ^ 0x7392] = (byte) (0xffff9359 ^ 0x6c95);
        cipherBytes[(int) -3776514294686939649L ^ 0x5f7] = (byte) (0x395e ^ 0x3913);
        cipherBytes[(int) -1136981768574859205L ^ 0x834] = (byte) (0xfffff11c ^ 0xeab);
    }
    /**
     * Splits the Base64-decoded input into a leading salt and the remaining ciphertext. It derives
     * an AES key from the password and salt, then decrypts with array as the IV. Empty input
     * returns an empty string without touching the cipher. Any failure is rethrown unchecked.
     */
    public static String decryptString(String encryptedString, String salt, byte[] array) {
        if (encryptedString.isEmpty()) return "";
        try {
            byte[] decodedData = Base64.getDecoder().decode(encryptedString);
            byte[] saltBytes = new byte[0x6e9c ^ 0x6e8c];

            byte[] saltArray = new byte[decodedData.length - ((int) -8500777186968440211L ^ 0x724d)];

            System.arraycopy(decodedData, 0x38ab ^ 0x38ab, saltBytes, (int) -4945784764104672514L ^ 0x7afe, (int) 2543627031673849069L ^ 0x44fd);

            System.arraycopy(decodedData, (int) -4276051439689640230L ^ 0x56fa, saltArray, (int) 8421022247031958319L ^ 0x6b2f,
                    decodedData.length - ((int) -8751238449647840652L ^ 0x1254));

            // The parameter named salt is used as the password here, while saltBytes taken from
            // the input is the actual salt.
            PBEKeySpec keySpec = new PBEKeySpec(salt.toCharArray(), saltBytes, (int) 8185129302967207732L ^ 0x41db, 0x624d ^ (int) -6610942691410681011L);

            SecretKeyFactory factory = SecretKeyFactory.getInstance("");

            byte[] hash = factory.generateSecret(keySpec).getEncoded();

            SecretKeySpec keySpecAES = new SecretKeySpec(hash, "AES");

            Cipher cipher = Cipher.getInstance("");

            cipher.init(0x27c6 ^ (int) -7844232556068198460L, keySpecAES, new IvParameterSpec(array));

            byte[] decryptedBytes = cipher.doFinal(saltArray);

            return new String(decryptedBytes, "");
        } catch (Throwable throwException) {
            // rethrow lets checked exceptions escape without a throws clause; the throw keyword
            // satisfies the compiler's need for a result.
            throw rethrow(throwException);
        }
    }

    public static void initDecodedStrings() {
        decodedStrings = new String[0x1e70 ^ 0x1e72];
        decodedStrings[(int) -3032427144983593011L ^ 0x3fcd] = decryptString("", "", cipherBytes);
        decodedStrings[0x6e96 ^ (int) -6053110359026274665L] = decryptString("", "", cipherBytes);
    }

    // throws any throwable unchecked, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast does nothing at runtime, so the original throwable
        // propagates unchanged, whatever its type.
        throw (T) thrown;
    }

}
