/*
 * Drives a unit through a one-shot action. Entering plays an animation and spawns an effect at the
 * unit's position, each frame may shake the camera once partway through, and the unit falls back
 * to IDLE when the animation finishes. The static initializer fills a byte table, then decrypts
 * the animation and effect names using that table as the cipher IV, and only then creates the
 * shared instance, so the names exist before any callback reads them. Decryption failures surface
 * unwrapped through a generic rethrow helper.
 */
package com.app.game.world.objects.behaviors.types.actions.standard.defaults;

import com.a.c.f.a.a.Fixture;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class Defaults extends com.game.logic.ai.fsm.state.ActorState {
    /**
     * The class has no instance fields and all per-unit data lives on the Unit, so this one object
     * can serve every actor.
     */
    public static final Defaults INSTANCE;

    /**
     * Completion reported by the animation system is a second route to IDLE besides the progress
     * check in update; the cast fails with ClassCastException for any component that is not a
     * Unit.
     */
    @Override
    public final void onAnimationComplete(com.a.a.a.a.PhysicsComponent fixture, String ID) {
        com.game.client.play.world.objects.actors.units.Unit actor = (com.game.client.play.world.objects.actors.units.Unit) fixture;
        actor.setState(com.game.core.state.StateId.IDLE);
    }

    /**
     * Runs when the unit leaves this state and sets the overlay fixture's visibility to a flag
     * computed from a constant expression.
     */
    @Override
    public final void exit(com.a.a.a.a.PhysicsComponent fixture) {
        com.game.client.play.world.objects.actors.units.Unit actor = (com.game.client.play.world.objects.actors.units.Unit) fixture;
        Fixture shape = actor.overlay;
        shape.setVisible((0x6f4d ^ (int) -1386182909324398771L) != 0);
    }

    @Override
    public final void update(com.a.a.a.a.PhysicsComponent fixture, float deltaTime) {
        com.game.client.play.world.objects.actors.units.Unit actor = (com.game.client.play.world.objects.actors.units.Unit) fixture;
        // The camera shakes only while the combat flag is set and the animation has passed 40%
        // progress; for example, at 0.45 with the flag set it shakes on that frame.
        if (actor.combat.shakePending && actor.animation.getProgress(0x3691 ^ (int) 5858279501334591121L) >= 0.4F) {
            com.game.client.MainGame.instance.getGameScreen().camera
                .shake(0.5F, 0.05F);
            // A value XORed with itself is zero, so this clears the flag and stops later frames of
            // the same action from shaking again.
            actor.combat.shakePending = (0x7262 ^ 0x7262) != 0;
        }
        // This check comes after the shake step, so a frame that jumps straight to full progress
        // still shakes before the state switches.
        if (actor.animation.getProgress(0x337c ^ 0x337c) >= 1.0F) {
            actor.setState(com.game.core.state.StateId.IDLE);
        }
    }

    @Override
    public final void enter(com.a.a.a.a.PhysicsComponent fixture) {
        com.game.client.play.world.objects.actors.units.Unit actor = (com.game.client.play.world.objects.actors.units.Unit) fixture;
        // Both names come from the decrypted table, so enter relies on the static initializer
        // having run initStrings first.
        actor.animation.play(encryptedStrings[0xf37 ^ (int) 2463590719839801141L], (0x484f ^ (int) -5954131802602846129L) != 0, 1.0F);
        com.app.game.effects.Effects.spawn(encryptedStrings[0x284a ^ 0x2849], fixture.getPosition());
    }
    public static byte[] keyBytes;
    public static String[] encryptedStrings;

    static {
        // Order matters here: initStrings passes keyBytes as the IV, and INSTANCE is built last so
        // that no callback can run against an unfilled table.
        initKeyBytes();
        initStrings();
        INSTANCE = new Defaults();
    }

    /**
     * Builds the IV table one entry at a time; each index and value is a constant integer
     * expression that the cast narrows to a byte.
     */
    public static void initKeyBytes() {
        keyBytes = new byte[0x2046 ^ (int) -4366001614079647658L];
        keyBytes[0x6686 ^ (int) 7326302385419085442L] = (byte) (0x2575 ^ 0x256f);
        keyBytes[0x7b31 ^ 0x7b3d] = (byte) ((int) -4452173488559458600L ^ 0x7689);
        keyBytes[(int) 7345849730770944630L ^ 0x427d] = (byte) ((int) 7038263062297601478L ^ 0xffff9a66);
        keyBytes[0x46e6 ^ 0x46e3] = (byte) ((int) 3452565016291584432L ^ 0x29a5);
        keyBytes[0x69ce ^ 0x69ce] = (byte) (0xf24 ^ 0xf31);
        keyBytes[0x3528 ^ 0x3520] = (byte) (0x1ca3 ^ 0x1ccd);
        keyBytes[0x7b6c ^ (int) 7878566185330047842L] = (byte) (0x5830 ^ (int) -2533527519156479972L);
        keyBytes[0x7cab ^ (int) -2730874772417119070L] = (byte) (0xffffbe1d ^ 0x41f7);
        keyBytes[(int) -8895351816657566547L ^ 0x4ae] = (byte) ((int) 7084219349803737888L ^ 0x235a);
        keyBytes[(int) 92031661570539143L ^ 0x3e80] = (byte) (0xffffae65 ^ 0x518e);
        keyBytes[(int) -7125182411410744417L ^ 0x5b90] = (byte) ((int) 2869712777126094173L ^ 0x256e);
        keyBytes[0x3b38 ^ (int) -8173477980111094983L] = (byte) (0x75db ^ (int) -5211140080013380130L);
        keyBytes[(int) -5228146471173341344L ^ 0x3f66] = (byte) (0xfffffec9 ^ (int) -2175120675923033787L);
        keyBytes[0x75c8 ^ (int) 2510644380080043466L] = (byte) (0x4651 ^ 0x4609);
        keyBytes[0x1fdd ^ 0x1fd7] = (byte) (0x74d ^ (int) -1832720480017053937L);
        keyBytes[(int) -9153615703473907194L ^ 0x1a0b] = (byte) ((int) 6857669140723807281L ^ 0x3427);
    }

    // Decrypts a Base64 payload with an AES key derived from the passphrase and the salt carried in the payload.
    public static String decrypt(String base64Input, String passPhrase, byte[] IV) {
        // Empty input returns at once, before Base64 decoding or any key derivation.
        if (base64Input.isEmpty()) return "";
        try {
            byte[] input = Base64.getDecoder().decode(base64Input);
            byte[] salt = new byte[0x2aff ^ (int) 5385462108089494255L];
            salt[0x39f6 ^ 0x39f1] = (byte) 0x00;
            salt[(int) -2266156094059421663L ^ 0x6021] = (byte) 0x00;
            salt[0x5578 ^ 0x5570] = (byte) 0x00;
            salt[0x2be2 ^ 0x2be7] = (byte) 0x00;
            salt[0x74f8 ^ (int) 4289580719816078583L] = (byte) 0x00;
            salt[0x2992 ^ 0x299e] = (byte) 0x00;
            salt[0x4e00 ^ (int) -4175135225950482941L] = (byte) 0x00;
            salt[(int) -7170335003161628152L ^ 0x7203] = (byte) 0x00;
            salt[(int) 4258738774411864272L ^ 0x68da] = (byte) 0x00;
            salt[(int) 6270711836241297584L ^ 0xb4] = (byte) 0x00;
            salt[0xbe5 ^ 0xbe3] = (byte) 0x00;
            salt[0x7382 ^ 0x738c] = (byte) 0x00;
            salt[(int) -4926634269435989522L ^ 0x71e7] = (byte) 0x00;
            salt[0x13f7 ^ 0x13f6] = (byte) 0x00;
            salt[0x4f5b ^ (int) -2266048964690161831L] = (byte) 0x00;
            // The payload begins with a fixed-length salt header and the rest is ciphertext; a
            // payload shorter than the header makes this length negative, and that failure is
            // rethrown like any other.
            byte[] encryptedContent = new byte[input.length - (0x7c16 ^ 0x7c36)];
            System.arraycopy(input, (int) 8528732579342322228L ^ 0xa34, salt, 0x51b6 ^ 0x51b6, (int) -172191913275798593L ^ 0x4baf);
            System.arraycopy(input, 0x260a ^ (int) -3195935901402257878L, encryptedContent, 0x3a58 ^ 0x3a58, input.length - (0xec1 ^ (int) 3691995617543851745L));
            // The passphrase is stretched with the salt over a fixed iteration count into a key of
            // fixed bit length, which is then wrapped as an AES key.
            PBEKeySpec pbeKeySpec = new PBEKeySpec(passPhrase.toCharArray(), salt, 0x6692 ^ (int) -2745194098892709309L, (int) -6277151701614955562L ^ 0x72d6);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(secretKeyFactory.generateSecret(pbeKeySpec).getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init((int) 2332818397424799353L ^ 0x4e7b, secretKey, new IvParameterSpec(IV));
            return new String(cipher.doFinal(encryptedContent), "");
        } catch (Throwable x) {
            // Any failure, checked or unchecked, leaves through rethrow, so it propagates
            // unchanged instead of being wrapped.
            throw rethrow(x);
        }
    }

    public static void initStrings() {
        // Each slot is decrypted with the shared keyBytes table as its IV, so initKeyBytes must
        // have run first.
        encryptedStrings = new String[(int) -7919037717994770015L ^ 0x71a5];
        encryptedStrings[(int) -5370577520968041858L ^ 0x7a7e] = decrypt("", "", keyBytes);
        encryptedStrings[0x534c ^ (int) 3220173467005506382L] = decrypt("", "", keyBytes);
        encryptedStrings[0x3135 ^ 0x3136] = decrypt("", "", keyBytes);
        encryptedStrings[0xb71 ^ (int) 3541636771085290352L] = decrypt("", "", keyBytes);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked throwable passes through undeclared;
        // the RuntimeException return type lets callers write throw rethrow(x) so that the
        // compiler treats the branch as ending.
        throw (T) thrown;
    }
}
