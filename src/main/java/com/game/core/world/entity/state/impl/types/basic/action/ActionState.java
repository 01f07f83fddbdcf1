/*
 * Drives one actor state for units: entering it starts an animation and an overlay and posts an
 * event at the unit's position, leaving it changes the overlay's visibility, and a finished
 * animation on an active unit returns the unit to the idle state. The text keys for the animation,
 * overlay and event come from the static strings table, which is filled in the class's static
 * initialiser by decrypt. Decrypt decodes a Base64 payload, splits it into salt and ciphertext,
 * and derives an AES key from a password with PBKDF. The table must exist before enter runs.
 */
package com.game.core.world.entity.state.impl.types.basic.action;

import com.game.core.state.StateId;
import com.a.c.f.a.a.Fixture;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A stateless singleton: every unit shares INSTANCE, so any per-unit data lives on the Unit, not
 * here.
 */
public final class ActionState extends com.game.logic.ai.fsm.state.ActorState {
    public static final ActionState INSTANCE;
    /**
     * Passed to decrypt as its key argument, which decrypt uses as the cipher's IV rather than as
     * key material.
     */
    public static byte[] encryptedBytes;
    /**
     * Lookup table of text keys read by enter; its slots are set only by initStrings.
     */
    public static String[] strings;

    @Override
    public final void onAnimationComplete(com.a.a.a.a.PhysicsComponent agent, String s) {
        com.game.client.play.world.objects.actors.units.Unit unit;
        // The agent must be a Unit, or the cast throws ClassCastException. When the helper is not
        // active, the finished animation is ignored and the unit stays in this state.
        if ((unit = (com.game.client.play.world.objects.actors.units.Unit) agent).helper.isActive()) {
            // The state change comes before the overlay update, so the overlay change happens
            // after the unit has been sent to IDLE.
            unit.setState(StateId.IDLE);
            Fixture animator;
            (animator = unit.overlay)
                    .setVisible((0x24a0 ^ (int) 6951354141364987040L) != 0);
        }
    }

    @Override
    public final void exit(final com.a.a.a.a.PhysicsComponent agent) {
        // Leaving the state changes only the overlay's visibility; it does not stop the unit's
        // main animation.
        final com.game.client.play.world.objects.actors.units.Unit unit;
        final Fixture animator;
        (animator = (unit = (com.game.client.play.world.objects.actors.units.Unit) agent).overlay)
                .setVisible(((int) -3169837352239478104L ^ 0x4aa8) != 0);
    }

    @Override
    public final void enter(final com.a.a.a.a.PhysicsComponent agent) {
        final com.game.client.play.world.objects.actors.units.Unit unit;
        (unit = (com.game.client.play.world.objects.actors.units.Unit) agent).animation.play(ActionState.strings[0x2755 ^ (int) -1397659787788802218L], (0x1a8 ^ 0x1a9) != 0, 1.0f);
        // Reset comes before init so the overlay restarts from a clean state each time the unit
        // enters.
        unit.overlay.reset();
        unit.overlay.init(ActionState.strings[0x5ad4 ^ 0x5ad0], (0x7187 ^ (int) 919279320973734278L) != 0, 1.0f);
        // Other code is told the unit entered this state through an event that carries the unit's
        // current position.
        com.game.core.util.Events.post(ActionState.strings[0x2e4a ^ 0x2e4f], unit.getPosition());
    }

    static {
        // Order matters: initStrings passes encryptedBytes to every decrypt call, so it must run
        // second. INSTANCE is created last, so the tables are ready before the singleton can be
        // used.
        initKeyBytes();
        initStrings();
        INSTANCE = new ActionState();
    }

    public static void initKeyBytes() {
        // Sizes the IV array; the assignments below fill its slots from constant expressions.
        ActionState.encryptedBytes = new byte[0x7219 ^ (int) 2066129528530432521L];
        ActionState.encryptedBytes[(int) -7343714724002893131L ^ 0x72bb] = (byte) (0xffffd76a ^ (int) -2443836692071700279L);
        ActionState.encryptedBytes[0x22ea ^ 0x22e3] = (byte) ((int) -2301064226736682132L ^ 0x4b37);
        ActionState.encryptedBytes[0x72d9 ^ 0x72dd] = (byte) ((int) -6537920542207371448L ^ 0x170c);
        ActionState.encryptedBytes[0x64b1 ^ (int) 6483877312319218874L] = (byte) (0xffff8b45 ^ 0x74b9);
        ActionState.encryptedBytes[0x414e ^ 0x414f] = (byte) (0x68d3 ^ 0x68d5);
        ActionState.encryptedBytes[(int) -3046673826382322205L ^ 0x65ef] = (byte) ((int) -9066180563148200193L ^ 0x26df);
        ActionState.encryptedBytes[0x286c ^ (int) -7988380557694195612L] = (byte) ((int) 6336107283168121193L ^ 0x5143);
        ActionState.encryptedBytes[0x165d ^ 0x165f] = (byte) (0xffff8606 ^ 0x79d3);
        ActionState.encryptedBytes[0x6e88 ^ 0x6e82] = (byte) ((int) 1972052165446884199L ^ 0x5b70);
        ActionState.encryptedBytes[(int) -917221078156177677L ^ 0xef5] = (byte) (0x7fc8 ^ 0x7fd1);
        ActionState.encryptedBytes[(int) -3882271331705677843L ^ 0x17e2] = (byte) ((int) 6877690869508476369L ^ 0xdb4);
        ActionState.encryptedBytes[(int) 2595999695377535841L ^ 0x1364] = (byte) ((int) -5268781740876357170L ^ 0xffffde1a);
        ActionState.encryptedBytes[0x2745 ^ 0x2748] = (byte) ((int) 437837903981187857L ^ 0x1374);
        ActionState.encryptedBytes[(int) -1408196901639021125L ^ 0x1dbb] = (byte) (0xffff9572 ^ (int) -6090280041092977988L);
        ActionState.encryptedBytes[0x2864 ^ (int) 3547778707462563943L] = (byte) (0xffffec5b ^ (int) -1477358369164487796L);
        ActionState.encryptedBytes[0x1eb9 ^ 0x1ebe] = (byte) (0x529f ^ 0x52a8);
    }

    public static String decrypt(final String base64Text, final String password, final byte[] key) {
        // An empty payload short-circuits to an empty result without building a cipher.
        if (base64Text.isEmpty()) return "";
        try {
            byte[] array = Base64.getDecoder().decode(base64Text);
            // A fixed-size salt buffer, prefilled with constants before the payload's leading
            // bytes are copied into it.
            byte[] array2 = new byte[(int) 2035528590921064949L ^ 0x61e5];
            array2[0x726a ^ 0x7262] = (byte) (0xfffff625 ^ 0x9d2);
            array2[0x3581 ^ (int) 8406229726829491596L] = (byte) ((int) -2515043676426589686L ^ 0xffffd5ca);
            array2[0x7d3b ^ 0x7d39] = (byte) (0x3fae ^ (int) 5492488647246626764L);
            array2[(int) -3370976279938448471L ^ 0x43a6] = (byte) ((int) -3038523481693065563L ^ 0x6ef9);
            array2[0x743c ^ 0x7432] = (byte) ((int) 7420068402028363802L ^ 0x407d);
            array2[(int) 6766324914438810670L ^ 0x2c25] = (byte) ((int) -6476361927005038008L ^ 0xffffe5f7);
            array2[(int) -8674842590748595907L ^ 0x293e] = (byte) ((int) -5255266711451452191L ^ 0xffffc313);
            array2[0x70cf ^ 0x70ce] = (byte) (0xffff850e ^ (int) -3864227379526206757L);
            array2[0x4279 ^ 0x427e] = (byte) ((int) -1420708862926766119L ^ 0xffffc033);
            array2[(int) 5455980304244159397L ^ 0x33a3] = (byte) ((int) -7216143767131095997L ^ 0xffff83ea);
            array2[0x204a ^ 0x2043] = (byte) ((int) 3008759955332287989L ^ 0xffffb25c);
            array2[0x57f3 ^ (int) 750260379212339193L] = (byte) (0x30e9 ^ (int) 3192795021883486338L);
            array2[(int) 8544012836030920643L ^ 0x37cf] = (byte) (0x3074 ^ 0x300b);
            array2[(int) -5469178352197684760L ^ 0x31ed] = (byte) (0x57b8 ^ (int) 8213719732025579510L);
            array2[(int) -8425427500498125488L ^ 0x7d50] = (byte) (0xffffd161 ^ (int) 7662026346721193658L);
            // The ciphertext length is the payload length minus the salt length; a payload shorter
            // than the salt makes this negative and fails through the catch below.
            final byte[] array3 = new byte[array.length - (0x623c ^ (int) -3501241800507497956L)];
            // The leading bytes of the payload become the salt, the rest is the ciphertext.
            System.arraycopy(array, (int) 5186183687208726436L ^ 0x6fa4, array2, 0x35e4 ^ (int) -7428539752573291036L, 0x4731 ^ (int) 7103085066665871137L);
            System.arraycopy(array, (int) -3360081494096729511L ^ 0x2a79, array3, 0x3ad9 ^ 0x3ad9, array.length - (0x582f ^ 0x580f));
            // The PBKDF output, built from the password, salt, iteration count and key length, is
            // wrapped as a raw AES key.
            final SecretKeySpec key2 = new SecretKeySpec(SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(password.toCharArray(), array2, (int) -8152833897680314997L ^ 0x5ac7, 0x12af ^ 0x13af)).getEncoded(), "AES");
            final Cipher instance = Cipher.getInstance("");
            // The key argument becomes the IV, so it must match the cipher's block size or init
            // throws.
            instance.init(0x3ebd ^ 0x3ebf, key2, new IvParameterSpec(key));
            return new String(instance.doFinal(array3), "");
        } catch (Throwable thrown) {
            // Every failure, including bad Base64, a bad key or bad padding, leaves as an
            // unchecked throwable with no wrapping.
            throw rethrow(thrown);
        }
    }

    public static void initStrings() {
        // Every slot that enter reads has to be assigned below, or enter passes null keys on.
        ActionState.strings = new String[0x12fb ^ (int) -1271330033515883779L];
        ActionState.strings[(int) 3327794674449517622L ^ 0xc32] = decrypt("", "", ActionState.encryptedBytes);
        ActionState.strings[0x3a92 ^ 0x3a91] = decrypt("", "", ActionState.encryptedBytes);
        ActionState.strings[(int) -8158958761562598061L ^ 0x1553] = decrypt("", "", ActionState.encryptedBytes);
        ActionState.strings[0x3de5 ^ (int) -3728624138026205721L] = decrypt("", "", ActionState.encryptedBytes);
        ActionState.strings[(int) -1899205890859305807L ^ 0x74b4] = decrypt("", "", ActionState.encryptedBytes);
        ActionState.strings[0x5ef4 ^ 0x5ef5] = decrypt("", "", ActionState.encryptedBytes);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type is never produced; it lets callers write throw
        // rethrow(x), so the compiler treats the catch block as ending there.
        throw (T) thrown;
    }
}
