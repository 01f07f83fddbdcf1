/*
 * Plays a single animation for an actor and, when the animation reports completion, puts the actor
 * back to idle and posts an event with its position. Both the animation name and the event key
 * come from a string table that the static initializer fills by decoding with a freshly built iv.
 * initIv has to run before decryptStrings, and the shared instance is created only after both.
 * Decoding derives an AES key from a password and salt and decrypts Base64 input.
 */
package com.game.logic.ai.fsm.state.basic.oneshot;

import com.game.core.state.StateId;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * State that plays a non-looping animation and switches the actor to {@link StateId#IDLE} when it completes.
 */
public final class OneShotState extends com.game.logic.ai.fsm.state.ActorState {
    /**
     * Shared instance.
     */
    public static final OneShotState INSTANCE;
    /**
     * Initialization vector used by decodeString for every entry of this class's table; written
     * only by initIv.
     */
    public static byte[] iv;
    /**
     * Holds the event key at index 0 and the animation name used by enter.
     */
    public static String[] strings;

    static {
        // decryptStrings passes iv to decodeString, so the iv has to exist before this call.
        initIv();
        decryptStrings();
        // Built after the table is filled, so enter and onAnimationComplete never see a null
        // table.
        INSTANCE = new OneShotState();
    }

    /**
     * Returns the actor to the idle state and reports the finished action.
     */
    @Override
    public final void onAnimationComplete(com.a.a.a.a.PhysicsComponent entity,
            String animationName) {
        // entity must be a Unit, or the cast throws ClassCastException; animationName is not
        // consulted, so any completion callback returns the actor to idle.
        com.game.client.play.world.objects.actors.units.Unit actor;
        (actor = (com.game.client.play.world.objects.actors.units.Unit) entity)
                .setState(StateId.IDLE);
        // Runs after setState, so the state change has already happened when the event is posted
        // with the actor's current position.
        com.game.core.util.Events.post(strings[0], actor.getPosition());
    }

    /**
     * Plays the state's animation once.
     */
    @Override
    public final void enter(com.a.a.a.a.PhysicsComponent entity) {
        // The boolean passed to play is false, since a constant XORed with itself is zero; the
        // speed factor is 1.0.
        com.game.client.play.world.objects.actors.units.Unit actor;
        (actor = (com.game.client.play.world.objects.actors.units.Unit) entity).animation
                .play(strings[0x3b88
                ^ 0x3b89], (0xb5d ^ 0xb5d) != 0, 1.0F);
    }

    /**
     * Creates the array and sets each byte at a constant-derived index; repeated calls replace the
     * array with identical contents.
     */
    public static void initIv() {
        iv = new byte[0x3da1 ^ 0x3db1];
        iv[0x2df1 ^ 0x2dfc] = (byte) (0x50fa ^ (int) -5752029316170886946L);
        iv[0x21b3 ^ (int) -1310772401822228048L] = (byte) (0x454b
                ^ (int) 1093403694654834034L);
        iv[0x3ded ^ (int) -1560237103239905823L] = (byte) (0xfffff437 ^ 0xbdd);
        iv[0x738e ^ 0x738f] = (byte) ((int) -8906610115646292581L ^ 0xffff8207);
        iv[0x3cc3 ^ 0x3cc3] = (byte) (0xffffd6f3 ^ 0x293d);
        iv[(int) 968238254476252783L ^ 0x5661] = (byte) (0x27e1
                ^ (int) 3035696890701162438L);
        iv[0x3022 ^ 0x3028] = (byte) (0xbeb ^ (int) -8817556004578260028L);
        iv[(int) 8057207296943462423L ^ 0x1811] = (byte) (0xffffeb05 ^ 0x149e);
        iv[(int) -627723428954089889L ^ 0x5656] = (byte) (0x4c62
                ^ (int) 2013872601310448720L);
        iv[0x3327 ^ (int) -4528912919072591064L] = (byte) (0x5ac6
                ^ (int) 8093646143080127195L);
        iv[0xf4 ^ 0xf6] = (byte) ((int) 8361755778566086007L ^ 0x5d5b);
        iv[0x51da ^ (int) -6339567124138143266L] = (byte) ((int) 6773643126394323832L
                ^ 0x34a);
        iv[(int) 6393218708843542228L ^ 0x36df] = (byte) ((int) 7191736189542483732L
                ^ 0xffffb8db);
        iv[0x34a9 ^ (int) -3433877574931958623L] = (byte) ((int) -7390251983145245164L
                ^ 0xffff99d2);
        iv[0x36c ^ (int) -3479185953736621205L] = (byte) ((int) 1971067320855962952L
                ^ 0x2573);
        iv[0x2e91 ^ 0x2e94] = (byte) ((int) -8984472787481505745L ^ 0xffffafa5);
    }

    /**
     * Base64-decodes the input, takes its leading bytes as salt and the remainder as ciphertext,
     * derives an AES key from password and salt, and decrypts with the supplied iv.
     */
    public static String decodeString(String encoded, String password, byte[] iv) {
        if (encoded.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(encoded);
            // salt bytes are placeholders; the salt is copied from the start of the decoded input below
            byte[] salt = new byte[(int) -7036924419775639658L ^ 0x4f86];
            // Sized as everything after the salt prefix; input shorter than that prefix fails with
            // NegativeArraySizeException.
            byte[] body = new byte[decoded.length - (0x32fd ^ (int) -5850166960947449123L)];
            System.arraycopy(decoded, 0x2dfa ^ 0x2dfa, salt, (int) 5063002921352841055L ^ 0x475f,
                    (int) 2453970358169002406L ^ 0x61b6);
            // Starts reading right after the salt and copies to the end of the decoded bytes.
            System.arraycopy(decoded, 0x4ab9 ^ (int) -9138730184344581479L, body, 0x6001 ^ 0x6001,
                    decoded.length - ((int) 8382764808662945482L ^ 0xeea));
            // Iteration count and key length in bits for the password-based derivation.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x76d0 ^ (int) 2410991595395510701L,
                    0x1f31 ^ (int) -7837200977345110479L);
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The first argument is the cipher's mode constant.
            cipher.init(0x3035 ^ (int) 157888323560419383L, keySpec, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(body);
            return new String(plain, "");
        } catch (Throwable t) {
            // Errors from decoding, key derivation or decryption propagate unchanged through
            // rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Depends on initIv having run; each slot is filled by decodeString with the current iv.
     */
    public static void decryptStrings() {
        strings = new String[(int) 5459078371528953168L ^ 0x4d52];
        strings[(int) 755640040498941918L ^ 0x4fdf] = decodeString("",
                "", iv);
        strings[0x1ed7 ^ (int) 7253312615974182615L] = decodeString("",
                "", iv);
    }

    /**
     * Throws its argument through an unchecked cast to T, so checked exceptions need no
     * declaration; the return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
