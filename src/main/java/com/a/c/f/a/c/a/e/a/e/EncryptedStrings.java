/*
 * Runs one state of a game actor: entering it plays an animation clip named by a string-table
 * entry and posts an event carrying the entity's name, each update sends the actor back to IDLE
 * once that animation's progress reaches 1.0, any message also returns it to IDLE, and exiting
 * passes false to the actor controller's setActive. The static initializer must fill cipherBytes
 * before building decryptedStrings, because every table entry is produced by decryptString with
 * cipherBytes as its IV. decryptString derives an AES key from a password and a salt carried in
 * its input, and rethrows any failure unchecked through sneakyThrow.
 */
package com.a.c.f.a.c.a.e.a.e;

import com.game.client.event.EventBus;
import com.game.client.world.actor.model.unit.GameActor;
import com.game.client.world.actor.model.unit.control.ActorController;
import com.game.client.world.actor.state.EntityState;
import com.game.engine.entity.model.Entity;
import com.game.engine.state.StateId;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedStrings extends EntityState {
    /**
     * Single shared instance, created only after both static tables are filled, so any code
     * reaching it sees them ready.
     */
    public static final EncryptedStrings INSTANCE;
    /**
     * String table used by enter for the clip name and the event name; slots that initStrings does
     * not assign stay null.
     */
    public static String[] decryptedStrings;
    /**
     * Sixteen-element byte array passed as the IV to every decryptString call; it must be filled
     * before initStrings runs.
     */
    public static byte[] cipherBytes;

    static {
        // Order matters: initStrings reads cipherBytes, so swapping these calls would pass a null
        // IV into decryption.
        EncryptedStrings.initKeyBytes();
        EncryptedStrings.initStrings();
        INSTANCE = new EncryptedStrings();
    }

    @Override
    public final void onMessage(Entity feature, String abi) {
        GameActor materializeFeature = (GameActor) feature;
        // The message text is ignored; any message ends this state by switching the actor to IDLE.
        materializeFeature.setState(StateId.IDLE);
    }

    @Override
    public final void exit(Entity feature) {
        GameActor materializeFeature = (GameActor) feature;
        ActorController controller = materializeFeature.controller;
        // An expression of the form x ^ x is always zero, so this always passes false to
        // setActive.
        controller.setActive((0x6f22 ^ 0x6f22) != 0);
    }

    @Override
    public final void update(Entity feature, float normalizedSize) {
        GameActor materializeFeature = (GameActor) feature;
        Entity uiFeature = materializeFeature;
        // The state ends only when the animator reports progress of at least 1.0 for the tracked
        // clip; the update's float argument plays no part.
        if (materializeFeature.animator.getProgress((int) -6903360093740315199L ^ 0x4dc1) >= 1.0F) {
            uiFeature.setState(StateId.IDLE);
        }
    }

    @Override
    public final void enter(Entity feature) {
        GameActor materializeFeature = (GameActor) feature;
        Entity uiFeature = materializeFeature;
        // The clip is started with a constant false flag and a speed argument of 1.0.
        materializeFeature.animator.play(decryptedStrings[0x2d32 ^ 0x2d30], (0x142e ^ 0x142e) != 0, 1.0F);
        // The event carries the entity's name as its payload, so listeners can tell which actor
        // entered this state.
        EventBus.post(decryptedStrings[0x1d05 ^ (int) 2269327536565525766L], uiFeature.getName());
    }

    public static void initKeyBytes() {
        cipherBytes = new byte[0x586c ^ 0x587c];
        cipherBytes[0x5fe ^ (int) 3526631022936458751L] = (byte) (0xffff9bc2 ^ 0x6406);
        cipherBytes[0x4d28 ^ 0x4d2e] = (byte) (0xffff9fce ^ (int) 8613702541584130060L);
        cipherBytes[(int) 1156271939874999684L ^ 0x4d81] = (byte) ((int) -8012682942943842763L ^ 0x2e3d);
        cipherBytes[0x18c6 ^ (int) -4377226519697680183L] = (byte) (0x450d ^ 0x4513);
        cipherBytes[0x6406 ^ 0x640e] = (byte) ((int) 5938833721800027289L ^ 0x6c9a);
        cipherBytes[0x60ac ^ 0x60ac] = (byte) ((int) -7173172632219546208L ^ 0xde7);
        cipherBytes[0x94f ^ (int) -965573158549583548L] = (byte) (0x7d9 ^ 0x7dc);
        cipherBytes[0x5cf ^ 0x5cb] = (byte) (0xffffe81d ^ 0x1797);
        cipherBytes[0x4ccd ^ (int) -547291516272358193L] = (byte) ((int) -610602319217670053L ^ 0x4864);
        cipherBytes[0x108a ^ (int) -892973277645893497L] = (byte) (0x1183 ^ 0x11aa);
        cipherBytes[(int) -7604414909543065768L ^ 0x5754] = (byte) (0x2fa1 ^ 0x2fe6);
        cipherBytes[0x6139 ^ (int) -9023564248369831618L] = (byte) (0xfffff6d8 ^ 0x933);
        cipherBytes[0xd99 ^ 0xd97] = (byte) (0xffffa1d2 ^ (int) -4719702319912952209L);
        cipherBytes[0x59aa ^ (int) -5180781679207229015L] = (byte) ((int) 7264401985309262665L ^ 0xffffbcec);
        cipherBytes[0x2d09 ^ (int) 6120617701502102784L] = (byte) (0x632b ^ 0x6356);
        cipherBytes[0x3aeb ^ 0x3ae1] = (byte) (0x3599 ^ 0x35dd);
    }

    public static void initStrings() {
        decryptedStrings = new String[0x38a7 ^ (int) 781670441415620771L];
        decryptedStrings[0x33ad ^ 0x33ae] = decryptString("", "", cipherBytes);
        decryptedStrings[0x944 ^ 0x946] = decryptString("", "", cipherBytes);
        decryptedStrings[0x693d ^ (int) 3303179525386430781L] = decryptString("", "", cipherBytes);
        decryptedStrings[0x70eb ^ (int) -7659664277917110038L] = decryptString("", "", cipherBytes);
    }

    public static String decryptString(String encryptedString, String key, byte[] iv) {
        // Returns at once, before any Base64 decoding or key derivation, so the key and IV are not
        // used for this input.
        if (encryptedString.isEmpty()) return "";
        try {
            byte[] encryptedData = Base64.getDecoder().decode(encryptedString);
            // placeholder salt bytes; the salt is taken from the first 16 bytes of the input below
            byte[] salt = new byte[(int) -887358226381648667L ^ 0x4cf5];
            // Sizes the ciphertext as the input length minus a fixed header; input shorter than
            // that header makes a negative size, and the resulting exception leaves through
            // sneakyThrow.
            byte[] cipherText = new byte[encryptedData.length - ((int) -7230591255430804946L ^ 0x4a0e)];
            // the input holds the salt at its start and the ciphertext from byte 32 on
            System.arraycopy(encryptedData, (int) -8018193489063824637L ^ 0x3303, salt, (int) -1818500375875941046L ^ 0xd4a,
                    (int) 6531285947311487591L ^ 0x7a77);
            System.arraycopy(encryptedData, 0x576c ^ 0x574c, cipherText, 0x215a ^ (int) 6659312716177482074L,
                    encryptedData.length - (0x4efb ^ 0x4edb));
            // The password, salt, iteration count and key length in bits together fix the derived
            // key; the same input with a different key string yields different plaintext or a
            // padding failure.
            PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, (int) -4898267204446829776L ^ 0x4694,
                    0x128e ^ (int) 9209827582608937870L);
            byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            // The derived bytes are used directly as the raw AES key.
            SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(0x2ff7 ^ 0x2ff5, keySpec, new IvParameterSpec(iv));
            byte[] plainText = cipher.doFinal(cipherText);
            return new String(plainText, "");
        } catch (Throwable e) {
            // Checked exceptions from decoding or the crypto calls leave this method without being
            // declared or wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
