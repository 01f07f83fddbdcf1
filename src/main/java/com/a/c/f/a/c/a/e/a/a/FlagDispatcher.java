/*
 * Drives a body actor's reactions to game fixture events. Tagging with one specific tag adds a
 * collision listener, and applying the flag turns off the item refresher. Touching spawns the
 * pending fixture once the first flag reaches 0.5, and releasing refreshes the actor and retags
 * it. The tag strings are read from decryptedStrings, which the static initializer fills before it
 * creates INSTANCE, so every handler on the singleton sees a filled table.
 */
package com.a.c.f.a.c.a.e.a.a;

import com.app.engine.scene.node.Fixture;
import com.a.a.b.Listeners;
import com.app.ui.fonts.ShapeFactory;
import com.a.c.f.a.b.b.b.instances;
import com.a.c.f.a.b.j.BodyActor;
import com.app.game.world.actors.listener.Dispatcher;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class FlagDispatcher extends Dispatcher {

    /**
     * Shared instance, assigned last in the static block after the string table exists.
     */
    public static final FlagDispatcher INSTANCE;

    @Override
    public final void onTagged(Fixture fixture, String tag) {
        // Each handler casts its fixture, so a fixture that is not a BodyActor throws
        // ClassCastException.
        BodyActor bodyActor = (BodyActor) fixture;
        if (tag.equals(decryptedStrings[5])) {
            bodyActor.addListener(Listeners.COLLISION);
        }
    }

    @Override
    public final void applyFlag(Fixture fixture) {
        BodyActor bodyActor = (BodyActor) fixture;
        bodyActor.itemRefresher.setActive(false);
    }

    @Override
    public final void onTouch(Fixture fixture, float delta) {
        BodyActor bodyActor = (BodyActor) fixture;
        // Both tests must pass: with flag 0 at 0.49 nothing spawns, and at 0.5 it spawns if a
        // fixture is pending.
        if (bodyActor.slot.pendingFixture != null && bodyActor.flagHolder.getFlag(0) >= 0.5F) {
            instances spawn = instances.at(bodyActor.getPosition().x, bodyActor.getPosition().y)
                    .withFixture((Fixture) bodyActor.slot.pendingFixture)
                    .withBody(bodyActor)
                    .withFilter(bodyActor.getFilter());
            spawn.shape.setTags(new String[] {bodyActor.info.label});
            spawn.shape.applyTag(decryptedStrings[6], true, 1.5F);
            // Clearing the slot makes each pending fixture spawn once; later touches skip until a
            // new one is stored.
            bodyActor.slot.pendingFixture = null;
        }
    }

    @Override
    public final void onRelease(Fixture fixture) {
        BodyActor bodyActor = (BodyActor) fixture;
        // Retags the flag holder, refreshes the item refresher and retags it, then creates a shape
        // at the actor's position.
        bodyActor.flagHolder.applyTag(decryptedStrings[7], false, 1.3F);
        bodyActor.itemRefresher.refresh();
        bodyActor.itemRefresher.applyTag(decryptedStrings[8], false, 1.3F);
        ShapeFactory.create(decryptedStrings[9], bodyActor.getPosition());
    }

    public static byte[] encryptedBytes;
    public static String[] decryptedStrings;

    static {
        // Order matters: the bytes must exist before decryptAllStrings passes them as the IV.
        fillEncryptedBytes();
        decryptAllStrings();
        INSTANCE = new FlagDispatcher();
    }

    public static void fillEncryptedBytes() {
        // All 16 indices are set, in scattered order, giving a 16-byte IV.
        encryptedBytes = new byte[16];
        encryptedBytes[12] = (byte) 0x1b;
        encryptedBytes[7] = (byte) 0x03;
        encryptedBytes[10] = (byte) 0xb8;
        encryptedBytes[13] = (byte) 0x29;
        encryptedBytes[6] = (byte) 0x47;
        encryptedBytes[14] = (byte) 0xee;
        encryptedBytes[9] = (byte) 0xf1;
        encryptedBytes[0] = (byte) 0x2c;
        encryptedBytes[11] = (byte) 0x81;
        encryptedBytes[1] = (byte) 0x7e;
        encryptedBytes[8] = (byte) 0xd3;
        encryptedBytes[5] = (byte) 0x8b;
        encryptedBytes[3] = (byte) 0x3c;
        encryptedBytes[2] = (byte) 0x42;
        encryptedBytes[15] = (byte) 0x27;
        encryptedBytes[4] = (byte) 0xa7;
    }

    // Input layout: 16 bytes of salt, 16 skipped bytes, then the ciphertext.
    public static String decryptAes(String encryptedData, String password, byte[] encryptedBytes) {
        // Empty input returns at once, without decoding or running the cipher.
        if (encryptedData.isEmpty()) return "";
        try {
            byte[] encryptedBytes_ = Base64.getDecoder().decode(encryptedData);
            // filled from the first 16 bytes of the decoded input
            byte[] salt = new byte[16];
            // Decoded input shorter than 32 bytes gives a negative size here, and the catch
            // rethrows that error; 48 decoded bytes leave 16 data bytes.
            byte[] data = new byte[encryptedBytes_.length - 32];
            System.arraycopy(encryptedBytes_, 0, salt, 0, 16);
            System.arraycopy(encryptedBytes_, 32, data, 0, encryptedBytes_.length - 32);
            // 2032 iterations; the 256-bit length yields a 32-byte AES key.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 2032, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] key = factory.generateSecret(spec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE; the IV comes from the parameter, not the input, which
            // is why bytes 16 to 31 are skipped.
            cipher.init(2, secretKey, new IvParameterSpec(encryptedBytes));
            byte[] decryptedData = cipher.doFinal(data);
            return new String(decryptedData, "");
        } catch (Throwable e) {
            // Rethrows the original throwable unwrapped; the throw keyword lets the compiler
            // accept that no value is returned.
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased, so a checked exception escapes without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public static void decryptAllStrings() {
        // Each slot is filled by an independent call, so the fill order does not affect the
        // result.
        decryptedStrings = new String[10];
        decryptedStrings[9] = decryptAes("", "", encryptedBytes);
        decryptedStrings[7] = decryptAes("", "", encryptedBytes);
        decryptedStrings[2] = decryptAes("", "", encryptedBytes);
        decryptedStrings[6] = decryptAes("", "", encryptedBytes);
        decryptedStrings[5] = decryptAes("", "", encryptedBytes);
        decryptedStrings[1] = decryptAes("", "", encryptedBytes);
        decryptedStrings[3] = decryptAes("", "", encryptedBytes);
        decryptedStrings[0] = decryptAes("", "", encryptedBytes);
        decryptedStrings[8] = decryptAes("", "", encryptedBytes);
        decryptedStrings[4] = decryptAes("", "", encryptedBytes);
    }

}
