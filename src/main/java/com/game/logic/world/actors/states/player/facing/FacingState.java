/*
 * Keeps a unit's facing in step with its movement. update reads the velocity each tick and sets
 * the direction, enter posts an event with the actor's position when the facing is X or DEFAULT,
 * and exit starts an animation. The static block must run in order: it fills the byte table, then
 * builds the string table from it with decryptString, and only then creates the shared instance.
 * enter and exit read the string table, so they rely on that setup having finished.
 */
package com.game.logic.world.actors.states.player.facing;

import com.a.a.a.a.PhysicsComponent;
import com.a.a.b.Limits;
import com.game.core.util.Events;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.logic.ai.fsm.state.ActorState;
import com.badlogic.gdx.math.Vector2;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class FacingState extends ActorState {
    /**
     * Shared instance, assigned last in the static block after both tables exist.
     */
    public static final FacingState instance;
    /**
     * Fixed bytes passed to decryptString as the cipher IV for every string-table entry.
     */
    public static byte[] encryptedBytes;
    /**
     * String table whose slots enter and exit read by index for the event and animation names.
     */
    public static String[] decryptedStrings;

    @Override
    public final void enter(final PhysicsComponent entity) {
        // The cast throws ClassCastException if the entity is not a Unit.
        final PhysicsComponent actor = (Unit) entity;
        // A Y facing reaches the default branch, so it posts no event.
        switch (actor.getDirection()) {
            case X:
            case DEFAULT: {
                // Publishes the actor's current position under an event name taken from the string
                // table.
                Events.post(decryptedStrings[0x20a3 ^ (int) 8356695619896615073L], actor.getPosition());
                break;
            }
            default:
                break;
        }
    }

    // Picks the facing from the actor's direction vector; a downward vector leaves it unchanged.
    @Override
    public final void update(final PhysicsComponent entity, final float delta) {
        PhysicsComponent actor;
        Vector2 direction;
        // Worked cases: velocity (0.3, 0.8) gives Y, (0.7, -0.2) gives X, and (0.1, 0.2) gives
        // DEFAULT. A y of exactly 0.5 fails this strict test and falls to the next branch.
        if ((direction = (actor = (Unit) entity).getVelocity()).y > 0.5f) {
            actor.setDirection(Limits.Y);
        }
        else if (Math.abs(direction.y) <= 0.5f) {
            // With y inside the ±0.5 band, a sideways speed of at least 0.5 in either direction
            // counts as X.
            if (Math.abs(direction.x) >= 0.5f) {
                actor.setDirection(Limits.X);
            }
            else {
                actor.setDirection(Limits.DEFAULT);
            }
        }
    }

    @Override
    public final void exit(final PhysicsComponent entity) {
        ((Unit) entity).animation.play(decryptedStrings[0x14be ^ 0x14bd], false, 1.0f);
    }

    /**
     * Allocates a fixed-size table and sets each slot from constant expressions. It must run
     * before initDecryptedStrings, which passes this table as the IV.
     */
    public static void initEncryptedBytes() {
        encryptedBytes = new byte[(int) 1119211556136052519L ^ 0x6737];
        encryptedBytes[0x47e3 ^ (int) 4072460059894892524L] = (byte) ((int) -4661271192521382238L ^ 0xffff997e);
        encryptedBytes[0x4d87 ^ 0x4d80] = (byte) (0x5fba ^ 0x5ff6);
        encryptedBytes[(int) -3099283005345086765L ^ 0x42d9] = (byte) ((int) -118059090369821586L ^ 0x447d);
        encryptedBytes[0xb80 ^ (int) 9014177365416217480L] = (byte) ((int) -8364006483163072980L ^ 0xffffc9cd);
        encryptedBytes[0x548a ^ 0x548b] = (byte) ((int) 4170643751015811202L ^ 0x89e);
        encryptedBytes[0x890 ^ 0x893] = (byte) (0x6008 ^ (int) -1213033604888633253L);
        encryptedBytes[(int) -8365895422664753839L ^ 0x3d5c] = (byte) (0x1a46 ^ 0x1a10);
        encryptedBytes[(int) -3531847419631233294L ^ 0x16f0] = (byte) ((int) -5019588124909499685L ^ 0xfffff570);
        encryptedBytes[(int) 4021234676445234998L ^ 0x4732] = (byte) (0xffffb04c ^ (int) 7476602369350848426L);
        encryptedBytes[0x500a ^ 0x5006] = (byte) (0x4dec ^ (int) -3348318996012184096L);
        encryptedBytes[(int) 8886445965746138274L ^ 0x6cab] = (byte) (0xffffc291 ^ 0x3d2d);
        encryptedBytes[0x5c7f ^ (int) -1467353255733339020L] = (byte) (0xffffac49 ^ (int) -5833174897798392911L);
        encryptedBytes[0x7a35 ^ (int) -1731035372642600400L] = (byte) (0xffffdf16 ^ 0x20ea);
        encryptedBytes[0x5a8f ^ (int) -7468476716428535159L] = (byte) (0xffffca26 ^ 0x35ce);
        encryptedBytes[(int) 3332617050844576899L ^ 0x3c83] = (byte) ((int) 6300511960018462656L ^ 0x27f2);
        encryptedBytes[0x59e0 ^ (int) -8524953570762532370L] = (byte) (0xffffc791 ^ 0x3820);
    }

    // Decodes and decrypts one entry of the string table.
    public static String decryptString(final String data, final String password, final byte[] bytes) {
        if (data.isEmpty()) return "";
        try {
            // The decoded bytes begin with a header block, and the rest is ciphertext.
            final byte[] array = Base64.getDecoder().decode(data);
            // Prefilled salt buffer that the arraycopy below overwrites from the start of the
            // decoded data.
            final byte[] array2 = new byte[0x7945 ^ 0x7955];
            array2[(int) -7483391260946837770L ^ 0x4ef4] = (byte) (0x5a2f ^ (int) 5721909865870285353L);
            array2[(int) -1165085590723462381L ^ 0x7b1d] = (byte) (0x4148 ^ (int) -6652914486216736386L);
            array2[(int) 7200928978629038995L ^ 0x1394] = (byte) (0xffffaa3e ^ 0x55e8);
            array2[(int) -3816790088512172011L ^ 0x101f] = (byte) (0x596 ^ 0x5e2);
            array2[0x50ad ^ 0x50a0] = (byte) (0x6cbb ^ (int) 4278972790545083572L);
            array2[(int) -4069537420549286752L ^ 0x14ab] = (byte) (0x28d ^ (int) 3251811437353370350L);
            array2[0x7d9 ^ (int) -5562822323016300592L] = (byte) ((int) -3321684679744000798L ^ 0x6cf0);
            array2[0x37b6 ^ (int) -3141861146454116425L] = (byte) ((int) 4790176449703188106L ^ 0xffffe90d);
            array2[(int) 143085675825091044L ^ 0x51e2] = (byte) ((int) 6210542355196436905L ^ 0xffff9e66);
            array2[(int) 7077288114401594673L ^ 0x4d34] = (byte) ((int) 3368268169914354126L ^ 0x9fe);
            array2[0x3df9 ^ 0x3df9] = (byte) (0xffff9ea2 ^ 0x6179);
            array2[0x52b5 ^ 0x52b9] = (byte) ((int) -6738083588912164658L ^ 0xffffaf52);
            array2[(int) -3019259088786668599L ^ 0x43cd] = (byte) (0x74ce ^ 0x749c);
            array2[(int) -3085348276010979124L ^ 0x70c4] = (byte) ((int) 7565402811060464175L ^ 0x2a1d);
            array2[0x4a48 ^ (int) 5858800888889494087L] = (byte) (0x1276 ^ 0x1212);
            // Ciphertext length equals the decoded length minus the header. Input shorter than the
            // header makes this size negative and throws, and the catch rethrows that exception.
            final byte[] array3 = new byte[array.length - (0x18b0 ^ 0x1890)];
            System.arraycopy(array, (int) 5013020385474538333L ^ 0x6b5d, array2, 0x5048 ^ 0x5048, 0x1ded ^ 0x1dfd);
            System.arraycopy(array, (int) 1332718018257513801L ^ 0x6d69, array3, (int) -8741018523427380575L ^ 0x62a1,
                    array.length - (0x1185 ^ (int) -8901017312312684123L));
            // Derives key material from the password, the salt read from the header, and constant
            // iteration and key-length values.
            final PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray(), array2, 0x665c ^ (int) -4926028124996476383L,
                    0x33b3 ^ (int) -5340938621673262413L);
            final byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(pbeKeySpec).getEncoded();
            final SecretKeySpec secretKeySpec = new SecretKeySpec(encoded, "AES");
            final Cipher instance = Cipher.getInstance("");
            // The caller-supplied bytes become the IV, so a wrong table there breaks every entry.
            instance.init(0x6495 ^ (int) 895953860395295895L, secretKeySpec, new IvParameterSpec(bytes));
            return new String(instance.doFinal(array3), "");
        }
        catch (Throwable thrown) {
            // Any failure, such as bad Base64, wrong padding or an unknown algorithm, reaches the
            // caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public static void initDecryptedStrings() {
        decryptedStrings = new String[0x6c20 ^ 0x6c24];
        // Each slot decrypts one entry with the shared IV table. Slots are read later by enter and
        // exit.
        decryptedStrings[0x4010 ^ (int) 5472132250315276307L] = decryptString("", "", encryptedBytes);
        decryptedStrings[0x6745 ^ 0x6747] = decryptString("", "", encryptedBytes);
        decryptedStrings[0x1caf ^ (int) -8314331037446431569L] = decryptString("", "", encryptedBytes);
        decryptedStrings[0x3a6f ^ (int) -3509385775760262546L] = decryptString("", "", encryptedBytes);
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The caller infers T as an unchecked type, so checked throwables escape without a throws
        // clause. Returning RuntimeException lets call sites write throw so the compiler sees the
        // path end.
        throw (T) thrown;
    }

    static {
        // Order matters: the IV table, then the strings that depend on it, then the instance.
        initEncryptedBytes();
        initDecryptedStrings();
        instance = new FacingState();
    }
}
