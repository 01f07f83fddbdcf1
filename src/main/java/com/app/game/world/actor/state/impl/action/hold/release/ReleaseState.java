/*
 * Drives a unit through the release step of a hold action. On entry it starts the body animation,
 * resets and starts the overlay at the same rate, and plays a sound. Each update it waits until
 * track 0 reaches 0.3 with a target set, then spawns one projectile aimed at that target and
 * clears it. When the animation completes the unit returns to idle and the overlay is hidden.
 * Every animation, sound and projectile name comes from decryptedStrings, which the static block
 * fills before the shared instance exists.
 */
package com.app.game.world.actor.state.impl.action.hold.release;

import com.game.core.state.StateId;
import com.a.a.a.a.PhysicsComponent;
import com.app.client.assets.AudioPlayer;
import com.game.core.world.entity.model.unit.parts.Animator;
import com.game.client.play.world.objects.actors.units.Unit;
import com.a.c.f.a.a.Fixture;
import com.game.play.world.level.objects.weapons.projectile.Projectile;
import com.game.logic.ai.fsm.state.ActorState;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ReleaseState extends ActorState {

    /**
     * Shared stateless instance, assigned only after both tables are filled.
     */
    public static final ReleaseState instance;
    
    @Override
    public final void onAnimationComplete(PhysicsComponent mino, String user_data) {
        // Callers must pass a Unit; any other component throws ClassCastException here.
        final Unit bodyActor = (Unit) mino;
        bodyActor.setState(StateId.IDLE);
        // Hides the overlay that enter started, so it does not linger in idle.
        final Fixture minoFilter = bodyActor.overlay;
        minoFilter.setVisible(false);
    }
    
    @Override
    public final void update(PhysicsComponent mino, float f) {
        final Unit bodyActor = (Unit) mino;
        // Fires at most once per target. For example, at track time 0.29 nothing happens, and at
        // 0.31 one projectile spawns.
        if (bodyActor.combat.target != null && bodyActor.animation.getTrackTime(0) >= 0.3F) {
            Projectile projectile;
            // The spawn point is the unit's x and its vertical centre, so y=10 and height 4 give
            // 12.
            Animator animator = (projectile = Projectile.obtain(bodyActor.getPosition().x, bodyActor.getPosition().y + bodyActor.getHeight() / 2f)
                    .setBodyActor(bodyActor.combat.target)
                    .setOwner(bodyActor)
                    .setName(decryptedStrings[5])
                    .setFlagged(false)).animator;
            // A one-entry skin array carrying the attacker's hit skin onto the projectile.
            String[] skins = new String[1];
            skins[0] = bodyActor.combat.hitSkin;
            animator.setSkins(skins);
            projectile.animator.play(decryptedStrings[6], true, 1.5F);
            // Without this reset, every later frame past 0.3 would spawn another projectile.
            bodyActor.combat.target = null;
        }
    }
    
    @Override
    public final void enter(final PhysicsComponent mino) {
        final Unit bodyActor = (Unit) mino;
        bodyActor.animation.play(decryptedStrings[7], false, 1.15f);
        // The overlay is reset before init so a previous run does not carry over, and it runs at
        // the body's 1.15 rate.
        bodyActor.overlay.reset();
        bodyActor.overlay.init(decryptedStrings[8], false, 1.15f);
        AudioPlayer.play(decryptedStrings[9]);
    }
    
    /**
     * Ten entries indexed 0 to 9; this class reads indices 5 to 9.
     */
    public static String[] decryptedStrings;
    public static byte[] encryptedBytes;

    static {
        // This must run first, because initDecryptedStrings passes encryptedBytes and would pass
        // null otherwise.
        initEncryptedBytes();
        initDecryptedStrings();
        instance = new ReleaseState();
    }

    public static void initDecryptedStrings() {
        decryptedStrings = new String[]{
                decryptString("", "", encryptedBytes),
                decryptString("", "", encryptedBytes),
                decryptString("", "", encryptedBytes),
                decryptString("", "", encryptedBytes),
                decryptString("", "", encryptedBytes),
                decryptString("", "", encryptedBytes),
                decryptString("", "", encryptedBytes),
                decryptString("", "", encryptedBytes),
                decryptString("", "", encryptedBytes),
                decryptString("", "", encryptedBytes),
        };
    }

    // Encoded layout: 16 bytes key-derivation salt, 16 skipped bytes, then the ciphertext.
    public static String decryptString(String encoded, String password, byte[] salt) {
        if (encoded.isEmpty()) return "";
        try {
            byte[] decoded = Base64.getDecoder().decode(encoded);
            byte[] iv = new byte[16];
            // placeholder bytes, overwritten by the copy below
            iv[10] = 0;
            iv[14] = 0;
            iv[11] = 0;
            iv[1] = 0;
            iv[6] = 0;
            iv[9] = 0;
            iv[4] = 0;
            iv[7] = 0;
            iv[3] = 0;
            iv[12] = 0;
            iv[5] = 0;
            iv[8] = 0;
            iv[13] = 0;
            iv[15] = 0;
            iv[0] = 0;
            // The decoded input needs at least 32 bytes; anything shorter gives a negative size,
            // and that exception escapes through the catch.
            byte[] encryptedData = new byte[decoded.length - 32];
            System.arraycopy(decoded, 0, iv, 0, 16);
            System.arraycopy(decoded, 32, encryptedData, 0, decoded.length - 32);

            // The first 16 bytes, held in iv, act as the PBE salt; the key is 256 bits after 1606
            // iterations.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), iv, 1606, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(spec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE, and the salt argument is used as the cipher IV.
            cipher.init(2, secretKey, new IvParameterSpec(salt));
            byte[] decrypted = cipher.doFinal(encryptedData);
            return new String(decrypted, "");
        } catch (Throwable e) {
            // The throw only satisfies the compiler, because sneakyThrow never returns normally;
            // any failure surfaces unchecked.
            throw sneakyThrow(e);
        }
    }

    public static void initEncryptedBytes() {
        // Sixteen bytes, the length an AES IV requires.
        encryptedBytes = new byte[16];
        encryptedBytes[0] = (byte) 0x98;
        encryptedBytes[1] = (byte) 0x9C;
        encryptedBytes[2] = 0x77;
        encryptedBytes[3] = 0x2F;
        encryptedBytes[4] = 0x1C;
        encryptedBytes[5] = (byte) 0x80;
        encryptedBytes[6] = 0x28;
        encryptedBytes[7] = (byte) 0xBE;
        encryptedBytes[8] = (byte) 0xAE;
        encryptedBytes[9] = 0x5F;
        encryptedBytes[10] = 0x63;
        encryptedBytes[11] = (byte) 0xCD;
        encryptedBytes[12] = 0x66;
        encryptedBytes[13] = 0x25;
        encryptedBytes[14] = (byte) 0xF6;
        encryptedBytes[15] = 0x04;
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
