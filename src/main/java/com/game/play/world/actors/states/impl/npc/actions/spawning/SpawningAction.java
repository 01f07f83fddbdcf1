/*
 * A singleton action drives a body actor's behaviour: it sets a tag when given a matching tag
 * name, turns the sensor holder off, launches a hidden particle at an attached actor, and swaps
 * the widget and sensor animations. Every text label it uses comes from a table that the static
 * initializer fills by decrypting entries with a shared 16-byte IV. The initializer builds the IV
 * first, then the table, then the instance.
 */
package com.game.play.world.actors.states.impl.npc.actions.spawning;

import com.game.core.engine.Tags;
import com.game.core.world.actors.Actor;
import com.a.c.PrefsFloatWriter;
import com.a.c.f.a.b.j.BodyActor;
import com.game.play.world.actors.entities.effects.particles.activeParticles;
import com.game.play.world.actors.states.LifeAction;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class SpawningAction extends LifeAction {
    /**
     * Shared instance, built last so the tables it reads are already filled.
     */
    public static final SpawningAction INSTANCE;
    public static byte[] iv;
    public static String[] strings;

    static {
        // initStrings passes iv to every decrypt call, so the IV must exist first.
        initIv();
        initStrings();
        INSTANCE = new SpawningAction();
    }

    @Override
    public final void applyTag(Actor actor, String tag) {
        // Throws ClassCastException if the actor is not a BodyActor; the other overrides cast the
        // same way.
        BodyActor subject = (BodyActor) actor;
        // Tag names other than this entry are ignored, and a null tag throws here.
        if (tag.equals(strings[6])) {
            subject.setTag(Tags.TAG);
        }
    }

    @Override
    public final void clearTag(Actor actor) {
        BodyActor subject = (BodyActor) actor;
        subject.sensorHolder.setActive(false);
    }

    @Override
    public final void steerNear(Actor actor, float percent) {
        BodyActor subject = (BodyActor) actor;
        // Fires only when an actor is attached and the widget ratio at index 0 is at least 0.7:
        // 0.69 skips, while 0.7 launches.
        if (subject.attachment.actor != null && subject.widget.getRatio(0) >= 0.7f) {
            activeParticles particle = activeParticles.create(subject.getPosition().x, subject.getPosition().y)
                    .setTarget((Actor) subject.attachment.actor)
                    .setBody(subject)
                    .setAnimationName(strings[7])
                    .setVisible(false);
            particle.shape.setStrings(new String[]{subject.skin.name});
            particle.shape.showText(strings[8], true, 1.5f);
            // Clearing the attachment makes the launch one-shot, because the next call fails the
            // null check and spawns nothing.
            subject.attachment.actor = null;
        }
    }

    @Override
    public final void disableWidget(Actor actor) {
        BodyActor subject = (BodyActor) actor;
        subject.widget.setText(strings[9], false, 1.0f);
        // The sensor holder is reset before its new animation is set.
        subject.sensorHolder.reset();
        subject.sensorHolder.setAnimation(strings[10], false, 1.0f);
        PrefsFloatWriter.setLabel(strings[11], subject.getPosition());
    }

    public static void initIv() {
        // Sixteen bytes, one AES block, as IvParameterSpec needs for this cipher.
        iv = new byte[16];
        iv[5] = (byte) -86;
        iv[7] = (byte) 60;
        iv[3] = (byte) -62;
        iv[13] = (byte) 25;
        iv[14] = (byte) 46;
        iv[6] = (byte) 74;
        iv[9] = (byte) 62;
        iv[4] = (byte) 9;
        iv[8] = (byte) -36;
        iv[12] = (byte) 113;
        iv[0] = (byte) 81;
        iv[15] = (byte) -64;
        iv[1] = (byte) 89;
        iv[2] = (byte) 60;
        iv[10] = (byte) -47;
        iv[11] = (byte) -26;
    }

    public static String decrypt(String data, String password, byte[] ivBytes) {
        // Empty input returns at once and never reaches the key or cipher setup.
        if (data.isEmpty()) return "";
        try {
            // Layout of the decoded data: 16-byte salt, 16 unused bytes, then the ciphertext
            byte[] bs1 = Base64.getDecoder().decode(data);
            byte[] bs2 = new byte[16];
            // Decoded data shorter than 32 bytes makes this length negative and throws, which is
            // then rethrown.
            byte[] bs3 = new byte[bs1.length - 32];
            System.arraycopy(bs1, 0, bs2, 0, 16);
            System.arraycopy(bs1, 32, bs3, 0, bs1.length - 32);
            // Key derivation uses the first 16 bytes as salt, 1453 iterations and a 256-bit key.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), bs2, 1453, 256);
            byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec spec1 = new SecretKeySpec(encoded, "AES");
            Cipher instance = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(2, spec1, new IvParameterSpec(ivBytes));
            byte[] bs4 = instance.doFinal(bs3);
            return new String(bs4, "");
        } catch (Throwable e) {
            // Inside the static initializer this failure surfaces as ExceptionInInitializerError.
            throw rethrow(e);
        }
    }

    public static void initStrings() {
        strings = new String[12];
        strings[2] = decrypt("", "", iv);
        strings[3] = decrypt("", "", iv);
        strings[0] = decrypt("", "", iv);
        strings[8] = decrypt("", "", iv);
        strings[5] = decrypt("", "", iv);
        strings[6] = decrypt("", "", iv);
        strings[7] = decrypt("", "", iv);
        strings[10] = decrypt("", "", iv);
        strings[4] = decrypt("", "", iv);
        strings[9] = decrypt("", "", iv);
        strings[11] = decrypt("", "", iv);
        strings[1] = decrypt("", "", iv);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable leaves unchanged, and the declared return
        // type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
