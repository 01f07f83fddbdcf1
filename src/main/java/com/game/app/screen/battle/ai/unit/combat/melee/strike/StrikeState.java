/*
 * Runs a unit's melee strike as one state of an actor state machine. Entering starts the strike
 * animation, overlay and sound. Each update waits until the first animation track reaches 0.3,
 * then fires a single camera shake and, if a target is set, a single hit particle and sound. When
 * the animation completes, the unit moves to ATTACK. The static block fills the IV bytes, then
 * builds the string table that the state methods read, and only then creates the shared instance.
 */
package com.game.app.screen.battle.ai.unit.combat.melee.strike;

import com.game.client.MainGame;
import com.app.client.assets.AudioPlayer;
import com.game.logic.ai.fsm.state.ActorState;
import com.game.core.view.scene.entity.actor.effect.Particle;
import com.game.app.screen.battle.entity.building.Building;
import com.game.client.play.world.objects.actors.units.Unit;
import com.a.a.b.EntityType;
import com.game.core.state.StateId;
import com.a.a.a.a.PhysicsComponent;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds no per-unit fields; strike progress lives on each Unit (combat, animation, overlay), so
 * the one shared instance can serve every unit.
 */
public final class StrikeState extends ActorState {
    /**
     * Passed as the IV to every decrypt call, so it must be filled before initStrings runs.
     */
    public static byte[] cipherBytes;
    /**
     * Animation, overlay and sound names; this class reads only indexes 6 through 11.
     */
    public static String[] decryptedStrings;
    public static final StrikeState instance;

    static {
        // The order matters: initStrings reads cipherBytes, and instance is created last so the
        // table exists before any state method can run.
        fillCipherData();
        initStrings();
        instance = new StrikeState();
    }

    @Override
    public final void onAnimationComplete(PhysicsComponent entity, String s)
    {
        // Assumes only Units use this state; any other entity throws ClassCastException.
        final Unit body = (Unit) entity;
        // Fires when the non-looping strike animation started in enter finishes.
        body.setState(StateId.ATTACK);
    }

    @Override
    public final void exit(PhysicsComponent entity)
    {
        final Unit body = (Unit) entity;
        // Hides the overlay that enter started, so it does not carry into the next state.
        body.overlay.setVisible(false);
    }

    @Override
    public final void update(PhysicsComponent entity, float f)
    {
        final Unit body = (Unit) entity;
        // Clearing the flag limits the shake to one per strike. At a track time of 0.32, this
        // block and the hit block both run in the same frame.
        if (body.combat.shakePending && body.animation.getTrackTime(0) >= 0.3F)
        {
            body.combat.shakePending = false;
            MainGame.instance.getGameScreen().camera.shake(0.5F, 0.05F);
        }
        // Nulling the target below makes the hit happen once, even though the time check stays
        // true on later frames.
        if (body.combat.target != null
            && body.animation.getTrackTime(0) >= 0.3F)
        {
            if (body.combat.target.getShapeKind() == EntityType.UNIT)
            {
                final Unit other = (Unit) body.combat.target;
                // The particle spawns at the attacker's position but is added to the target's
                // effect list.
                final Particle particle = Particle.spawn(body.getPosition().x, body.getPosition().y);
                particle.setSkins(
                    new String[]
                    {
                        body.combat.hitSkin
                    });
                particle.animation.play(decryptedStrings[6], false, 1.0f);
                other.effects.add(particle);
            }
            else if (body.combat.target.getShapeKind() == EntityType.BUILDING)
            {
                final Building other = (Building) body.combat.target;
                final Particle particle2 = Particle.spawn(body.getPosition().x, body.getPosition().y);
                particle2.setSkins(
                    new String[]
                    {
                        body.combat.hitSkin
                    });
                particle2.animation.play(decryptedStrings[7], false, 1.0f);
                other.effects.add(particle2);
            }
            // A target that is neither a unit nor a building is still cleared and still plays the
            // hit sound.
            body.combat.target = null;
            AudioPlayer.play(decryptedStrings[8]);
        }
    }

    @Override
    public final void enter(PhysicsComponent entity)
    {
        final Unit body = (Unit) entity;
        body.animation.play(decryptedStrings[9], false, 1.25f);
        // Resets the overlay before init so state from an earlier strike does not leak in.
        body.overlay.reset();
        body.overlay.init(decryptedStrings[10], false, 1.25f);
        AudioPlayer.play(decryptedStrings[11]);
    }

    public static void fillCipherData() {
        cipherBytes = new byte[16];
        cipherBytes[9] = 125;
        cipherBytes[11] = 49;
        cipherBytes[12] = 125;
        cipherBytes[4] = -91;
        cipherBytes[10] = -120;
        cipherBytes[2] = -26;
        cipherBytes[15] = -2;
        cipherBytes[0] = -85;
        cipherBytes[3] = 60;
        cipherBytes[8] = -3;
        cipherBytes[7] = -45;
        cipherBytes[14] = -74;
        cipherBytes[5] = 26;
        cipherBytes[13] = 39;
        cipherBytes[1] = -19;
        cipherBytes[6] = 48;
    }

    // Decodes a Base64 payload (16-byte salt, 16 unused bytes, ciphertext) and decrypts it
    // with an AES key derived from the password.
    public static String decrypt(String s, String password, byte[] iv)
    {
        if (s.isEmpty()) return "";
        try
        {
            final byte[] decoded = Base64.getDecoder().decode(s);
            // placeholder; the real salt is copied from the decoded data below
            final byte[] salt = new byte[16];
            // The first 32 decoded bytes are header, so 48 decoded bytes leave 16 bytes of
            // ciphertext. Fewer than 32 bytes gives a negative array size, which is caught and
            // rethrown.
            final byte[] encrypted = new byte[decoded.length - 32];
            System.arraycopy(decoded, 0, salt, 0, 16);
            System.arraycopy(decoded, 32, encrypted, 0, decoded.length - 32);

            // Uses 1382 PBKDF iterations and asks for a 256-bit key.
            final PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1382, 256);
            final SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
            final SecretKey key = secretKeyFactory.generateSecret(keySpec);
            final SecretKeySpec aesKey = new SecretKeySpec(key.getEncoded(), "AES");
            final Cipher aesCipher = Cipher.getInstance("");
            final IvParameterSpec ivSpec = new IvParameterSpec(iv);
            aesCipher.init(Cipher.DECRYPT_MODE, aesKey, ivSpec);
            final byte[] decrypted = aesCipher.doFinal(encrypted);
            return new String(decrypted, "");
        }
        catch (final Throwable t)
        {
            // Any failure leaves here unchecked; during static initialization it surfaces as
            // ExceptionInInitializerError.
            throw rethrow(t);
        }

    }

    public static void initStrings()
    {
        // All twelve entries share the same IV array.
        decryptedStrings = new String[]
        {
            decrypt("", "", cipherBytes),
            decrypt("", "", cipherBytes),
            decrypt("", "", cipherBytes),
            decrypt("", "", cipherBytes),
            decrypt("", "", cipherBytes),
            decrypt("", "", cipherBytes),
            decrypt("", "", cipherBytes),
            decrypt("", "", cipherBytes),
            decrypt("", "", cipherBytes),
            decrypt("", "", cipherBytes),
            decrypt("", "", cipherBytes),
            decrypt("", "", cipherBytes)
        };
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged. The return
        // type lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }
}
