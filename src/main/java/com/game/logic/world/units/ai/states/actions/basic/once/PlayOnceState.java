/*
 * A unit AI state that plays one animation and hands the unit back to the default state once that
 * animation reaches its end. The static block builds a shared byte array, fills a string table by
 * calling decrypt with that array as the IV, and only then creates the singleton, because enter
 * reads the table. enter starts the animation and posts an event at the actor's position. adjust
 * checks the animation's progress and switches to the default state when it is done. exit sets the
 * body part's active flag. Every callback casts its actor to BodyActor.
 */
package com.game.logic.world.units.ai.states.actions.basic.once;

import com.game.engine.scene.actors.Actor;
import com.game.engine.states.StateKey;
import com.game.logic.events.Events;
import com.game.logic.world.units.ai.UnitState;
import com.a.c.f.a.b.j.BodyActor;
import com.game.logic.world.units.model.body.parts.BodyPart;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class PlayOnceState extends UnitState {
    /**
     * Shared single instance, assigned last in the static block so the key bytes and string table
     * are ready before any callback can run.
     */
    public static final PlayOnceState INSTANCE;
    /**
     * Filled by initKeyBytes and passed as the IV to each decrypt call in initDecodedStrings.
     */
    public static byte[] keyBytes;

    /**
     * Lookup table that enter reads for both the animation name and the event name.
     */
    public static String[] decodedStrings;

    static {
        // Order matters: decrypt reads keyBytes, so the key must exist before the table is built.
        initKeyBytes();
        initDecodedStrings();
        INSTANCE = new PlayOnceState();
    }

    @Override
    public final void attach(Actor actor, String message) {
        // The message is ignored; an actor that is not a BodyActor throws ClassCastException here.
        BodyActor body;
        (body = (BodyActor) actor).setState(StateKey.DEFAULT);
    }

    @Override
    public final void exit(Actor actor) {
        BodyActor body;
        // The flag is a constant expression, so every exit leaves the body part in the same state.
        BodyPart part;
        (part = (body = (BodyActor) actor).bodyPart)
                .setActive(((int) -5187204957417214516L
                ^ 0x6dcc) != 0);
    }

    @Override
    public final void adjust(Actor actor, float delta) {
        BodyActor body = (BodyActor) actor;
        // The state change goes through the plain Actor view of the same object.
        Actor asActor = body;
        // leave once the animation has run to its end
        if (body.animation.getProgress(0x7754
                ^ 0x7754) >= 1.0F) {
            // Using >= rather than == also catches progress that overshoots past the end between
            // calls.
            asActor.setState(StateKey.DEFAULT);
        }
    }

    @Override
    public final void enter(Actor actor) {
        BodyActor body = (BodyActor) actor;
        Actor asActor = body;
        // The table entry names the animation; the flag and the 1.0F rate are passed through to
        // play unchanged.
        body.animation.play(decodedStrings[(int) -6627473951813510495L
                ^ 0x5aa3], (0x61b3 ^ (int) 1331244225999692211L) != 0,
                1.0F);
        // The event carries the actor's position so its handlers know where the action took place.
        Events.post(
                decodedStrings[(int) -2457585986192790001L
                        ^ 0x2e0c],
                asActor.getPosition());
    }

    public static void initKeyBytes() {
        // Each slot is then assigned one by one; any slot left unassigned keeps Java's default of
        // zero.
        keyBytes = new byte[0x3bce ^ 0x3bde];
        keyBytes[0x14db ^ 0x14d5] = (byte) ((int) 7950347015970385455L ^ 0x6e08);
        keyBytes[0x5af ^ 0x5a4] = (byte) ((int) 631749406743351457L ^ 0xffffaf5e);
        keyBytes[(int) -22236737908483523L ^ 0x5a3f] = (byte) (0x7f52
                ^ (int) -6466579786801053839L);
        keyBytes[0x2163 ^ 0x216c] = (byte) ((int) -6049663604821559936L ^ 0xffff8a4a);
        keyBytes[0x7ffd ^ 0x7ff8] = (byte) ((int) 3772880056569850210L ^ 0x6977);
        keyBytes[0x7b06 ^ (int) -7806408217906349297L] = (byte) ((int) -3093722306891988492L
                ^ 0x41b1);
        keyBytes[0x580b ^ (int) -1596867290169583615L] = (byte) (0x315f ^ 0x315f);
        keyBytes[(int) -2097860141322846357L ^ 0x3f66] = (byte) ((int) 1780311390695751226L
                ^ 0x7e5f);
        keyBytes[0x1a83 ^ (int) 5062685836802267776L] = (byte) (0x5964 ^ 0x5976);
        keyBytes[(int) -2698681179330020810L ^ 0x7a3a] = (byte) ((int) -6245883085569640701L
                ^ 0xffffc8a3);
        keyBytes[0x498d ^ (int) 3741543842034239877L] = (byte) (0x45d1
                ^ (int) 973940755569591730L);
        keyBytes[(int) -7394275199270503213L ^ 0x3cd4] = (byte) (0x1fe1 ^ 0x1f83);
        keyBytes[(int) -79706638734318365L ^ 0x24e5] = (byte) ((int) 4164174104338898853L
                ^ 0xffffe04e);
        keyBytes[0x5e95 ^ (int) -2820555321645179244L] = (byte) (0xffff96fc
                ^ (int) 478522299520149783L);
        keyBytes[(int) 9061360132373360401L ^ 0x2f15] = (byte) (0x777c
                ^ (int) 1402711545502267158L);
        keyBytes[0x3f0a ^ (int) 923706337039236874L] = (byte) (0xffffba00 ^ 0x4592);
    }

    public static String decrypt(String encoded, String password, byte[] iv) {
        // Empty input returns at once, before any Base64 or cipher work.
        if (encoded.isEmpty()) return "";
        try {
            // The decoded bytes hold a leading salt block followed by the ciphertext, and the two
            // copies below split them apart.
            byte[] data = Base64.getDecoder().decode(encoded);
            byte[] salt;
            // placeholder salt; the first 16 bytes of the input replace it below
            (salt = new byte[0xa0f ^ 0xa1f])[0x7761 ^ (int) 6748886853295830882L] = (byte) 0x00;
            salt[(int) -7634822367465700948L ^ 0x1a5] = (byte) 0x00;
            salt[(int) -3791207051389036463L ^ 0x185e] = (byte) 0x00;
            salt[0x99 ^ (int) -603200106291789672L] = (byte) 0x00;
            salt[0x55e2 ^ 0x55ea] = (byte) 0x00;
            salt[(int) -8476256750524165174L ^ 0x13c7] = (byte) 0x00;
            salt[0x29e8 ^ (int) 3709942872829602274L] = (byte) 0x00;
            salt[0x733f ^ 0x7334] = (byte) 0x00;
            salt[0x362 ^ 0x360] = (byte) 0x00;
            salt[0x75b2 ^ (int) 5926162885377029559L] = (byte) 0x00;
            salt[(int) -639117985780322835L ^ 0x2dea] = (byte) 0x00;
            salt[(int) 8919925154214084412L ^ 0x7f32] = (byte) 0x00;
            salt[0x39ab ^ (int) -216657026791491157L] = (byte) 0x00;
            salt[0x4665 ^ (int) -1970015109702990237L] = (byte) 0x00;
            salt[(int) -1537953185115656982L ^ 0x2ce6] = (byte) 0x00;
            // Input shorter than the salt header makes this size negative, which throws and is
            // rethrown below.
            byte[] cipherText = new byte[data.length - (0x7d07 ^ 0x7d27)];
            System.arraycopy(data, 0x77e ^ (int) -5697342317929691266L, salt,
                    0x7787 ^ (int) 5381214016066582407L,
                    (int) -3145659770149530721L ^ 0x138f);
            System.arraycopy(data, (int) 4837192361475841865L ^ 0x1f69, cipherText,
                    (int) -1426860587534494009L ^ 0x56c7,
                    data.length - (0x47e2 ^ 0x47c2));
            PBEKeySpec spec;
            // The key is derived from the password and the extracted salt; the constants set the
            // iteration count and the key length.
            byte[] keyMaterial = SecretKeyFactory.getInstance("").generateSecret(spec = new PBEKeySpec(password.toCharArray(),
                    salt, 0x20ec ^ 0x2473, (int) 8314210426174839889L ^ 0x1d51)).getEncoded();
            // The derived raw bytes are wrapped for use as an AES key.
            SecretKeySpec keySpec = new SecretKeySpec(keyMaterial, "AES");
            Cipher cipher = Cipher.getInstance("");
            // The caller's iv array becomes the cipher's initialization vector.
            cipher.init((int) -5351421816504056599L ^ 0x4eb, keySpec, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static void initDecodedStrings() {
        // The array is sized first, then each slot is filled by its own decrypt call.
        decodedStrings = new String[(int) -5431448696589885789L ^ 0x5ea7];
        decodedStrings[0x7d96 ^ 0x7d97] = decrypt("",
                "", keyBytes);
        decodedStrings[0xd6c ^ (int) -2763719289272791698L] = decrypt("",
                "", keyBytes);
        decodedStrings[0xfa1 ^ 0xfa1] = decrypt("",
                "", keyBytes);
        decodedStrings[0x342a ^ 0x3429] = decrypt("",
                "", keyBytes);
    }

    /**
     * The unchecked cast lets checked exceptions escape without a throws clause, and the
     * RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
