/*
 * Drives an actor's idle phase in a state machine. enter starts an animation whose name is read
 * from the class's string table, and each update checks the actor's velocity and moves it to the
 * moving state once either axis is fast enough. The static initializer builds the iv array first,
 * then fills the string table through decodeString using that iv, and creates the shared instance
 * last. decodeString splits Base64 input into salt and ciphertext, derives an AES key from a
 * password, and decrypts.
 */
package com.game.logic.ai.fsm.state.basic.idle;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * State that plays the idle animation and switches the actor to moving once it gains speed.
 */
public final class IdleState extends com.game.logic.ai.fsm.state.ActorState {
    /**
     * Shared instance.
     */
    public static final IdleState INSTANCE;
    /**
     * Initialization vector passed to the cipher for every string decoded here; only initIv fills
     * it, and it must be set before decryptStrings runs.
     */
    public static byte[] iv;
    /**
     * Text used by this state, indexed by position; enter takes its animation name from here.
     */
    public static String[] strings;

    static {
        // Order matters: decryptStrings hands iv to each decodeString call, so running it first
        // would pass a null iv.
        initIv();
        decryptStrings();
        // Created last, so the shared instance only exists once both arrays are filled.
        INSTANCE = new IdleState();
    }

    /**
     * Switches to the moving state when either velocity component reaches 0.5.
     */
    @Override
    public final void update(com.a.a.a.a.PhysicsComponent entity,
            float delta) {
        com.game.client.play.world.objects.actors.units.Unit actor;
        // The cast requires entity to be a Unit; any other PhysicsComponent throws
        // ClassCastException. Absolute values make direction irrelevant: velocity (0.3, -0.6)
        // switches because |-0.6| >= 0.5, while (0.49, 0.49) stays idle.
        if (Math.abs((actor = (com.game.client.play.world.objects.actors.units.Unit) entity)
                .getVelocity().x) >= 0.5F
                || Math.abs(actor.getVelocity().y) >= 0.5F) {
            // Below the threshold nothing changes, and the check repeats on the next update.
            actor.setState(com.game.core.state.StateId.MOVING);
        }
    }

    /**
     * Starts the idle animation.
     */
    @Override
    public final void enter(com.a.a.a.a.PhysicsComponent entity) {
        // Plays the animation named by a table entry at speed 1.0; the boolean argument comes from
        // constant operands, so it is the same on every call.
        com.game.client.play.world.objects.actors.units.Unit actor;
        (actor = (com.game.client.play.world.objects.actors.units.Unit) entity).animation
                .play(strings[0x3fd7
                ^ 0x3fd6], (0x2e79 ^ (int) 3755774327111298680L) != 0, 1.0F);
    }

    /**
     * Allocates the array and writes each byte at a computed index; every index and value is a
     * constant expression, so each call yields the same bytes.
     */
    public static void initIv() {
        iv = new byte[0x4528 ^ (int) 5308480428535989560L];
        iv[0x4beb ^ (int) 7397884565232045039L] = (byte) (0x3b68
                ^ (int) 8485886526763318049L);
        iv[(int) -2775709150041068243L ^ 0x2d24] = (byte) (0x39f6 ^ 0x39f5);
        iv[0x6782 ^ (int) -513121993415956594L] = (byte) ((int) 1259814934137541736L
                ^ 0x1451);
        iv[(int) -1378901548188295475L ^ 0x1ec6] = (byte) (0xffffd64c
                ^ (int) -1392589037729994315L);
        iv[0x10c2 ^ 0x10cc] = (byte) ((int) 6345977294107987594L ^ 0xffffb148);
        iv[0x4c9f ^ (int) -8939566619479225198L] = (byte) ((int) -8636282400134909808L
                ^ 0xffffcf13);
        iv[0x6f1d ^ 0x6f17] = (byte) ((int) 5628225058502636604L ^ 0xffff8be2);
        iv[0x52a4 ^ (int) -3991351603964652891L] = (byte) (0x570f
                ^ (int) 7690605557324994384L);
        iv[0x7900 ^ (int) -1086987936932529920L] = (byte) (0x19aa ^ 0x19cc);
        iv[0xdd2 ^ (int) -4210018649680900656L] = (byte) (0x6858
                ^ (int) -2241636628277729264L);
        iv[(int) -9081132259133612903L ^ 0x1c9e] = (byte) ((int) -461854858589212946L
                ^ 0x6ed5);
        iv[0x42f9 ^ (int) -7636778561860254977L] = (byte) (0x6a04
                ^ (int) -6632306236698105336L);
        iv[0x5ecf ^ (int) -398790913184211254L] = (byte) (0x65a4
                ^ (int) -4315384277740001886L);
        iv[(int) 2986178765341618485L ^ 0x7136] = (byte) ((int) -1952549410445453503L
                ^ 0x177d);
        iv[(int) -1557414025531221823L ^ 0x18c9] = (byte) ((int) 6666324147208990403L
                ^ 0x2ea0);
        iv[0x4630 ^ (int) -6844386679482988993L] = (byte) (0xffffaf10
                ^ (int) 1681541453718769906L);
    }

    /**
     * Reads encoded as Base64 whose leading bytes are the salt and the rest the ciphertext,
     * derives key bytes from password and salt through SecretKeyFactory, wraps them as an AES key
     * and decrypts the body with the given iv.
     */
    public static String decodeString(String encoded, String password, byte[] iv) {
        // Returns at once, before touching the decoder or the cipher.
        if (encoded.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(encoded);
            // salt bytes are placeholders; the salt is copied from the start of the decoded input below
            byte[] salt = new byte[0x6625 ^ (int) -7172403068569360843L];
            // Body length is the decoded length minus the salt prefix; input shorter than the
            // prefix gives a negative size and NegativeArraySizeException.
            byte[] body = new byte[decoded.length - ((int) -4177905011704967939L ^ 0x4cdd)];
            System.arraycopy(decoded, 0x78c9 ^ 0x78c9, salt, 0x6c8d ^ 0x6c8d, 0x51 ^ 0x41);
            // Copying starts where the salt ends, so salt and body split the decoded bytes without
            // overlap.
            System.arraycopy(decoded, 0x1474 ^ 0x1454, body, (int) -638435944973704078L ^ 0x6472,
                    decoded.length - ((int) -8335068402271887257L ^ 0x6047));
            // The last two arguments are the iteration count and the requested key length in bits.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, (int) 4238245342253950865L ^ 0x2361,
                    0x187 ^ (int) -2346968304620404601L);
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The first argument selects the cipher mode.
            cipher.init(0x160f ^ (int) -2984238226102807027L, keySpec, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(body);
            return new String(plain, "");
        } catch (Throwable t) {
            // Any failure, checked or unchecked, leaves through rethrow as the same object rather
            // than wrapped.
            throw rethrow(t);
        }
    }

    /**
     * Sizes the table and fills each slot by decoding with the current iv, so initIv must have run
     * first; a repeat call replaces the whole array.
     */
    public static void decryptStrings() {
        strings = new String[0x918 ^ (int) -2197985398179755750L];
        strings[0x5f29 ^ (int) -7164197361751662807L] = decodeString("",
                "", iv);
        strings[0x7670 ^ 0x7671] = decodeString("",
                "", iv);
    }

    /**
     * The cast to the type parameter lets a checked Throwable escape without a throws clause at
     * the caller. It never returns normally; the RuntimeException return type only lets callers
     * write throw rethrow(t) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
