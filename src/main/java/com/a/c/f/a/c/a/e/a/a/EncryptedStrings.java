/*
 * Drives a body actor through pool callbacks. Incoming messages and the sprite's current animation
 * name are matched against a string table, and the callbacks hide, reset or animate the actor's
 * item. At a set point in one animation, a new particle effect is handed to the attached object.
 * The table is built once at class load: Base64 input is decrypted with an AES key derived from a
 * password, using the 16-byte array as IV. The static initializer fills that array, then the
 * table, then the shared instance.
 */
package com.a.c.f.a.c.a.e.a.a;

import com.app.engine.scene.node.Fixture;
import com.a.a.b.Direction;
import com.a.a.b.Actions;
import com.game.client.MainGame;
import com.game.core.view.scene.entity.actor.effect.Particle;
import com.a.c.f.a.b.g.Container;
import com.a.c.f.a.b.j.BodyActor;
import com.a.c.f.a.b.j.a.Item;
import com.app.game.world.actors.listener.Pool;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedStrings extends Pool {

    public static final EncryptedStrings INSTANCE;

    public static byte[] encryptedBytes;

    public static String[] strings;

    static {
        // The IV must exist before initStrings runs, because every decrypt call reads it.
        initEncryptedBytes();
        initStrings();
        // Created last, so the callbacks never run before the table is filled.
        INSTANCE = new EncryptedStrings();
    }

    @Override
    public final void applyState(Fixture fixture, String message) {
        // A fixture that is not a BodyActor makes this cast throw ClassCastException.
        BodyActor stack = (BodyActor) fixture;
        String name = message;
        BodyActor target = stack;

        // Only a message equal to entry 6 changes state; any other message is ignored. A null
        // message throws here.
        if (name.equals(strings[6])) {

            target.applyState(Actions.INSTANCE_STATE);
        }

    }

    @Override
    public final void applyDefault(Fixture fixture) {
        BodyActor stack = (BodyActor) fixture;
        Item item = stack.item;
        item.setVisible(false);
    }

    // Once the sensor is set and the matching animation is far enough along,
    // hands a new effect to the attached target and detaches it.
    @Override
    public final void applyFlag(Fixture fixture, float delta) {
        BodyActor stack;
        // The sensor flag is tested first and acts as a one-shot trigger. The hand-over happens
        // only while entry 7's animation is playing and the value read from the sprite is at least
        // 0.3.
        if ((stack = (BodyActor) fixture).shape.isSensor && stack.sprite.getBody().equals(strings[7]) && stack.sprite.containsPoint(0) >= 0.3F) {
            // Clearing the flag right away keeps later frames from handing over a second effect.
            stack.shape.isSensor = false;
            MainGame.instance.getGameScreen().camera.shake(0.5F, 0.05F);
            if (stack.shape.particle != null) {
                // UP means the attached object is a BodyActor and DOWN means a Container. Any
                // other state adds no effect, but the reference is still cleared below.
                if (stack.shape.particle.state() == Direction.UP) {
                    BodyActor target = (BodyActor) stack.shape.particle;
                    Particle effect = ((Particle) Particle.instances.obtain()).setPosition(stack.position());
                    String[] names = new String[1];
                    names[0] = stack.info.name;
                    effect.setSkins(names);
                    effect.animation.play(strings[8], false, 1.0F);
                    target.effects.add(effect);
                } else if (stack.shape.particle.state() == Direction.DOWN) {
                    Container target = (Container) stack.shape.particle;
                    Particle effect = ((Particle) Particle.instances.obtain()).setPosition(stack.position());
                    String[] names = new String[1];
                    names[0] = stack.info.name;
                    effect.setSkins(names);
                    effect.animation.play(strings[9], false, 1.0F);
                    target.effects.add(effect);
                }
                // The object is detached even when its state matched neither branch.
                stack.shape.particle = null;
            }
        }
    }

    @Override
    public final void refreshItem(Fixture fixture) {
        BodyActor stack;
        stack = (BodyActor) fixture;
        stack.sprite.applyState(strings[10], false, 1.0F);
        // The item is reset before its animation is applied, so it does not carry over state from
        // the previous one.
        stack.item.reset();
        stack.item.applyState(strings[11], false, 1.0F);
    }

    public static void initEncryptedBytes() {
        // Each byte is written at an explicit index, so the order of the writes has no effect on
        // the result.
        encryptedBytes = new byte[16];
        encryptedBytes[4] = (byte) 0x57;
        encryptedBytes[12] = (byte) 0x3b;
        encryptedBytes[11] = (byte) 0x91;
        encryptedBytes[3] = (byte) 0x39;
        encryptedBytes[13] = (byte) 0x95;
        encryptedBytes[7] = (byte) 0x5d;
        encryptedBytes[2] = (byte) 0x35;
        encryptedBytes[10] = (byte) 0xb3;
        encryptedBytes[14] = (byte) 0x55;
        encryptedBytes[1] = (byte) 0xa6;
        encryptedBytes[0] = (byte) 0x51;
        encryptedBytes[15] = (byte) 0xf1;
        encryptedBytes[5] = (byte) 0x76;
        encryptedBytes[9] = (byte) 0xc5;
        encryptedBytes[8] = (byte) 0x16;
        encryptedBytes[6] = (byte) 0xca;
    }

    public static String decrypt(String input, String password, byte[] iv) {
        // Empty input returns at once, without Base64 or cipher work.
        if (input.isEmpty()) return "";
        try {
            byte[] data = Base64.getDecoder().decode(input);
            byte[] salt = new byte[16];
            salt[14] = (byte) 0;
            salt[9] = (byte) 0;
            salt[1] = (byte) 0;
            salt[12] = (byte) 0;
            salt[6] = (byte) 0;
            salt[7] = (byte) 0;
            salt[15] = (byte) 0;
            salt[11] = (byte) 0;
            salt[3] = (byte) 0;
            salt[10] = (byte) 0;
            salt[8] = (byte) 0;
            salt[2] = (byte) 0;
            salt[5] = (byte) 0;
            salt[13] = (byte) 0;
            // These zeros are replaced by the header copy below.
            salt[0] = (byte) 0;
            // The input starts with a 32-byte header whose first 16 bytes are the salt.
            byte[] cipherText = new byte[data.length - 32];
            System.arraycopy(data, 0, salt, 0, 16);
            // Header bytes 16 to 31 are skipped. For example, 48 decoded bytes leave 16 bytes of
            // ciphertext, and fewer than 32 bytes make the array allocation above throw.
            System.arraycopy(data, 32, cipherText, 0, data.length - 32);
            // The key uses 1053 iterations and a length of 256 bits, which gives a 32-byte AES
            // key.
            byte[] key = SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 1053, 256)).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        } catch (Throwable thrown) {
            // Checked failures leave as unchecked throws, so decrypt declares none. Inside the
            // static initializer, any failure stops the class from loading.
            throw rethrow(thrown);
        }
    }

    public static void initStrings() {
        strings = new String[12];
        strings[4] = decrypt("", "", encryptedBytes);
        strings[0] = decrypt("", "", encryptedBytes);
        strings[1] = decrypt("", "", encryptedBytes);
        strings[9] = decrypt("", "", encryptedBytes);
        strings[5] = decrypt("", "", encryptedBytes);
        strings[2] = decrypt("", "", encryptedBytes);
        strings[6] = decrypt("", "", encryptedBytes);
        strings[11] = decrypt("", "", encryptedBytes);
        strings[8] = decrypt("", "", encryptedBytes);
        strings[10] = decrypt("", "", encryptedBytes);
        strings[3] = decrypt("", "", encryptedBytes);
        strings[7] = decrypt("", "", encryptedBytes);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }

}
