/*
 * Runs a unit through a one-shot action. On entry it starts an animation and posts an event at the
 * unit's position. Each update returns the unit to IDLE once track 0's animation has finished, and
 * the animation-complete callback does the same. On exit it deactivates the unit's controller. The
 * static initializer must fill cipherBytes before strings, since initStrings passes cipherBytes as
 * the IV, and only then builds the shared INSTANCE.
 */
package com.game.app.world.actor.state.impl.unit.common.action;

import com.game.client.play.world.objects.actors.units.control.UnitController;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class UnitActionState
        extends com.game.logic.ai.fsm.state.ActorState {
    /**
     * One instance serves every unit, so per-unit data lives on the Unit passed to each callback,
     * not in fields here.
     */
    public static final UnitActionState INSTANCE;
    /**
     * Used as the IV for every decryptString call made by initStrings.
     */
    public static byte[] cipherBytes;
    public static String[] strings;

    static {
        initCipherBytes();
        initStrings();
        INSTANCE = new UnitActionState();
    }

    /**
     * Ignores fixtureUserData; whichever of this callback and update notices completion first
     * switches the unit to IDLE.
     */
    @Override
    public final void onAnimationComplete(
            com.a.a.a.a.PhysicsComponent body,
            String fixtureUserData
    ) {
        // Each callback casts its body to Unit, so passing any other PhysicsComponent fails with
        // ClassCastException.
        com.game.client.play.world.objects.actors.units.Unit
                bodyActor = (com.game.client.play.world.objects.actors.units.Unit)
                        body;

        bodyActor.setState(
                com.game.core.state.StateId.IDLE
        );
    }

    @Override
    public final void exit(
            com.a.a.a.a.PhysicsComponent body
    ) {
        com.game.client.play.world.objects.actors.units.Unit
                bodyActor = (com.game.client.play.world.objects.actors.units.Unit)
                        body;

        // The controller is read from the unit's helper field; deactivating it here stops its work
        // whenever the unit leaves this state.
        UnitController controller = bodyActor.helper;
        controller.deactivate();
    }

    @Override
    public final void update(
            com.a.a.a.a.PhysicsComponent body,
            float density
    ) {
        com.game.client.play.world.objects.actors.units.Unit
                bodyActor = (com.game.client.play.world.objects.actors.units.Unit)
                        body;

        // switches state once the animation on track 0 has completed
        if (bodyActor.animation.getProgress(0) >= 1.0f) {
            // Using >= 1.0f means a progress value that overshoots past the end still ends the
            // action.
            bodyActor.setState(
                    com.game.core.state.StateId.IDLE
            );
        }
    }

    @Override
    public final void enter(
            com.a.a.a.a.PhysicsComponent body
    ) {
        com.game.client.play.world.objects.actors.units.Unit
                bodyActor = (com.game.client.play.world.objects.actors.units.Unit)
                        body;

        // The animation name and the posted event name come from the strings array, so initStrings
        // must already have run, which the static initializer guarantees.
        bodyActor.animation.play(
                strings[0x7050 ^ 0x7052],
                (0x21c6 ^ (int) 6361640335461851590L) != 0,
                1.0f
        );
        // The event carries the unit's position at the moment the action starts.
        com.game.core.util.Events.post(
                strings[0x3e08 ^ (int) -1059579933845602805L],
                bodyActor.getPosition()
        );
    }

    /**
     * Sets each element of a fresh array once; its length must suit the AES block size, or
     * IvParameterSpec is rejected by cipher.init.
     */
    public static void initCipherBytes() {
        cipherBytes = new byte[0x7173 ^ 0x7163];

        cipherBytes[0x56be ^ (int) 7862048625872885424L] = (byte) ((int) -975817093637197706L
                ^ 0xffffcf97);
        cipherBytes[0x2143 ^ 0x214b] = (byte) (0xffffd640 ^ (int) 2804823208627284395L);
        cipherBytes[(int) -8874318979556958337L ^ 0x1f7f] = (byte) (0x6b44 ^ 0x6b4a);
        cipherBytes[0x4a70 ^ (int) -8721150764925302158L] = (byte) (0xffff94fc ^ 0x6b49);
        cipherBytes[0x13bd ^ 0x13bb] = (byte) (0xfffff4ff ^ 0xb11);
        cipherBytes[0x4be0 ^ 0x4be4] = (byte) (0xffff9cb5 ^ (int) 5028831049149342549L);
        cipherBytes[0x3400 ^ 0x340d] = (byte) (0xffffe77d ^ 0x18bb);
        cipherBytes[(int) 4962959818630377469L ^ 0x2ffe] = (byte) ((int) 3169225693061995930L
                ^ 0x5dc2);
        cipherBytes[(int) -8664418327164075196L ^ 0x4345] = (byte) ((int) -1956696411823130534L
                ^ 0xffffc79e);
        cipherBytes[0x405a ^ (int) -3196869687421943722L] = (byte) ((int) 1621703097472534014L
                ^ 0xffffba0b);
        cipherBytes[0x6380 ^ 0x6385] = (byte) ((int) 6009246107140373188L ^ 0xffffc54c);
        cipherBytes[0x6004 ^ 0x600b] = (byte) (0xa53 ^ (int) -1161945179356132808L);
        cipherBytes[0x231f ^ 0x2315] = (byte) (0x1460 ^ (int) -3834512764252974002L);
        cipherBytes[0x32fd ^ 0x32f4] = (byte) ((int) 4097381891097769435L ^ 0x35a3);
        cipherBytes[0x5d1 ^ 0x5d6] = (byte) (0xffffc26f ^ (int) 5712941488824925608L);
        cipherBytes[(int) -8595028685206054553L ^ 0x196c] = (byte) (0x2429
                ^ (int) 8643187573675533382L);
    }

    /**
     * Base64-decodes data and splits it into a leading salt and the remaining ciphertext. It
     * derives a key from password and salt with PBEKeySpec, wraps it as an AES key, decrypts with
     * the given IV and builds a String from the result. Empty data returns at once without
     * touching the crypto classes.
     */
    public static String decryptString(String data, String password, byte[] iv) {
        if (data.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(data);
            // salt bytes are a placeholder; the salt is copied from the decoded input below
            byte[] salt = new byte[(int) 2488414715982654429L ^ 0x2bcd];
            // Input shorter than the salt prefix gives a negative length here, and the
            // NegativeArraySizeException is rethrown below.
            byte[] cipherText = new byte[decoded.length - (0x36d5 ^ 0x36f5)];
            System.arraycopy(decoded, 0x53de ^ (int) 793013209526195166L, salt, 0x3a82 ^ 0x3a82,
                    (int) 4008237852004465386L ^ 0x3afa);
            System.arraycopy(decoded, 0x4665 ^ (int) -225337396214872507L, cipherText, 0x606b ^ 0x606b,
                    decoded.length - (0x4a34 ^ (int) 7811931975345785364L));
            // The iteration count and key length are fixed here, so the same password and salt
            // always yield the same key.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 0x7857 ^ (int) -1244827096002298757L,
                    (int) -1729065911094076465L ^ 0x1acf);
            byte[] key = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init((int) 2059098791620904827L ^ 0x779, secretKey, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        } catch (Throwable thrown) {
            // Writing throw lets the compiler treat this branch as ending; sneakyThrow itself
            // never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every entry is decrypted with the same cipherBytes IV.
     */
    public static void initStrings() {
        strings = new String[0x6d68 ^ (int) 3488389544665967980L];

        strings[(int) 1456853284760324238L ^ 0x88e] =
                decryptString("",
                        "",
                        cipherBytes
                );
        strings[(int) 5802107337762155200L ^ 0x2ac3] =
                decryptString("",
                        "",
                        cipherBytes
                );
        strings[0x353c ^ 0x353d] =
                decryptString("",
                        "",
                        cipherBytes
                );
        strings[0x5136 ^ (int) -8060658964590735052L] =
                decryptString("",
                        "",
                        cipherBytes
                );
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable, checked or not, propagates
        // unwrapped.
        throw (T) thrown;
    }
}
