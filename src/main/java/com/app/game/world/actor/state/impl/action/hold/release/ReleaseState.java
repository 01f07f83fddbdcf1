package com.app.game.world.actor.state.impl.action.hold.release;

import com.app.engine.data.Mode;
import com.app.engine.scene.entity.Entity;
import com.app.game.audio.AudioManager;
import com.app.game.world.actor.anim.SpriteAnimator;
import com.a.c.f.a.b.j.BodyActor;
import com.app.game.world.actor.model.body.parts.OverlayAnimator;
import com.app.game.world.actor.model.spawn.projectile.Projectile;
import com.app.game.world.actor.state.ActionState;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ReleaseState extends ActionState {

    public static final ReleaseState instance;
    
    @Override
    public final void release(Entity mino, String user_data) {
        final BodyActor bodyActor = (BodyActor) mino;
        bodyActor.setMode(Mode.DEFAULT);
        final OverlayAnimator minoFilter = bodyActor.overlay;
        minoFilter.setActive(false);
    }
    
    @Override
    public final void release(Entity mino, float f) {
        final BodyActor bodyActor = (BodyActor) mino;
        if (bodyActor.grip.shape != null && bodyActor.animation.getTrackTime(0) >= 0.3F) {
            Projectile projectile;
            SpriteAnimator animator = (projectile = Projectile.at(bodyActor.getPosition().x, bodyActor.getPosition().y + bodyActor.getHeight() / 2f)
                    .with((Entity) bodyActor.grip.shape)
                    .with(bodyActor)
                    .with(decryptedStrings[5])
                    .launch(false)).animator;
            String[] skins = new String[1];
            skins[0] = bodyActor.style.skin;
            animator.setSkins(skins);
            projectile.animator.play(decryptedStrings[6], true, 1.5F);
            bodyActor.grip.shape = null;
        }
    }
    
    @Override
    public final void release(final Entity mino) {
        final BodyActor bodyActor = (BodyActor) mino;
        bodyActor.animation.play(decryptedStrings[7], false, 1.15f);
        bodyActor.overlay.reset();
        bodyActor.overlay.play(decryptedStrings[8], false, 1.15f);
        AudioManager.playAt(decryptedStrings[9], bodyActor.getPosition());
    }
    
    public static String[] decryptedStrings;
    public static byte[] encryptedBytes;

    static {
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
            byte[] encryptedData = new byte[decoded.length - 32];
            System.arraycopy(decoded, 0, iv, 0, 16);
            System.arraycopy(decoded, 32, encryptedData, 0, decoded.length - 32);

            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), iv, 1606, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(spec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, secretKey, new IvParameterSpec(salt));
            byte[] decrypted = cipher.doFinal(encryptedData);
            return new String(decrypted, "");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void initEncryptedBytes() {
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
        throw (T) thrown;
    }
}
