/*
 * Moves a seeker toward its target on each late update at a fixed speed scaled by frame time. When
 * the next step would pass the target, it gives a body or collector target a particle labelled
 * with the seeker's item name, plays an effect at the seeker's position and removes the seeker. A
 * static block fills the IV bytes before the string table that is decoded with them, and the
 * update reads its effect names from that table.
 */
package com.a.c.f.a.b.b.b.crypto;

import com.game.effects.EffectPlayer;
import com.a.c.f.a.b.j.BodyActor;
import com.game.app.world.entity.actors.collectors.Collector;
import com.game.app.world.entity.actors.movement.seeking.Seeker;
import com.game.core.view.scene.entity.actor.effect.Particle;
import com.a.a.b.CollisionListener;
import com.game.engine.core.EntityType;
import com.badlogic.gdx.math.Vector2;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class SeekingActor extends CollisionListener {
    private Seeker seeker;
    /**
     * Units per second. It is set only in the constructor, to 25.
     */
    private float speed;

    public SeekingActor(Seeker helper) {
        super(helper.getBody());
        this.speed = 25.0f;
        this.seeker = helper;
    }

    @Override
    public final void lateUpdate(final float deltaTime) {
        // Without a target the seeker does not move this frame.
        if (this.seeker.getTarget() == null) {
            return;
        }
        // cpy keeps the target's own position vector from being changed by sub.
        final Vector2 difference = this.seeker.getTarget().getPosition().cpy().sub(this.seeker.getLocation());
        // The distance is read before nor, because nor normalises difference in place.
        final float dst = difference.len();
        // For example, with speed 25 and deltaTime 0.02 the step is 0.5 long, so a target 0.4 away
        // counts as reached.
        final Vector2 magnitude = difference.nor().scl(this.speed).scl(deltaTime);
        // this step would overshoot the target, so the seeker has arrived
        if (magnitude.len() > dst) {
            // Only these two target types get a particle, but every arrival still plays the effect
            // and removes the seeker.
            if (this.seeker.getTarget().getType() == EntityType.BODY) {
                final BodyActor actorBody = (BodyActor)this.seeker.getTarget();
                // The particle comes from the shared pool and is set up with the item's effect
                // before it is started.
                final Particle p = ((Particle)Particle.instances.obtain()).setup(this.seeker.getItem().getEffect());
                p.setArguments(new String[] { this.seeker.getItem().info.name });
                p.start(DECRYPTED_STRINGS[3], false, 1.0f);
                actorBody.particles.add(p);
            }
            else if (this.seeker.getTarget().getType() == EntityType.COLLECTOR) {
                final Collector actorCollect = (Collector)this.seeker.getTarget();
                final Particle p2 = ((Particle)Particle.instances.obtain()).setup(this.seeker.getItem().getEffect());
                p2.setArguments(new String[] { this.seeker.getItem().info.name });
                p2.start(DECRYPTED_STRINGS[4], false, 1.0f);
                actorCollect.particles.add(p2);
            }
            EffectPlayer.play(DECRYPTED_STRINGS[5], this.seeker.getPosition());
            Seeker.remove(this.seeker);
        }
        else {
            // The step is added in place to the vector that getLocation returns.
            this.seeker.getLocation().add(magnitude);
        }
    }

    /**
     * These same 16 bytes serve as the IV for every entry.
     */
    public static byte[] CIPHER_BYTES;

    public static String[] DECRYPTED_STRINGS;

    static {
        initCipherBytes();
        initDecryptedStrings();
    }

    public static void initCipherBytes() {
        CIPHER_BYTES = new byte[] { -104, -22, 23, -20, -33, 63, 48, 114, 0, 29, -44, 5, -71, 70, -89, -29 };
    }

    /**
     * Decodes Base64 and takes bytes 0 to 15 as salt, skips 16 to 31, and treats the rest as
     * cipher text. It derives a 256-bit AES key from the password with 1555 iterations. Empty data
     * returns early with no decoding.
     */
    public static String decryptString(String data, String password, byte[] iv) {
        if (data.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(data);
            byte[] salt = new byte[16];
            // If the decoded data is shorter than 32 bytes, this size is negative and creating the
            // array throws.
            byte[] encrypted = new byte[decoded.length - 32];
            // the salt is the first 16 bytes of the decoded data; the cipher text starts at byte 32
            System.arraycopy(decoded, 0, salt, 0, 16);
            System.arraycopy(decoded, 32, encrypted, 0, decoded.length - 32);
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1555, 256);
            byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, "");
        } catch (Throwable e) {
            // Checked exceptions pass through unwrapped.
            throw rethrow(e);
        }
    }

    public static void initDecryptedStrings() {
        // Six slots, and each index from 0 to 5 is filled below.
        DECRYPTED_STRINGS = new String[6];
        DECRYPTED_STRINGS[3] = decryptString("", "", CIPHER_BYTES);
        DECRYPTED_STRINGS[4] = decryptString("", "", CIPHER_BYTES);
        DECRYPTED_STRINGS[0] = decryptString("", "", CIPHER_BYTES);
        DECRYPTED_STRINGS[1] = decryptString("", "", CIPHER_BYTES);
        DECRYPTED_STRINGS[5] = decryptString("", "", CIPHER_BYTES);
        DECRYPTED_STRINGS[2] = decryptString("", "", CIPHER_BYTES);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked throwables can leave without being declared. The
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
