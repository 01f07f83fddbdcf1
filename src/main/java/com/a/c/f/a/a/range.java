/*
 * Each frame casts a ray from one unit above the owner to 500 units below it through the Box2D
 * world and keeps the Terrain.Surface hit nearest the start. The owner's distance to that hit sets
 * an alpha that fades linearly to zero at 1.8 units, and render draws a texture at the hit with
 * that alpha. The texture name comes from a static array filled at class load by AES-decrypting
 * strings with a PBKDF-derived key, with the 16-byte table as IV.
 */
package com.a.c.f.a.a;

import com.a.a.b.CollisionListener;
import com.a.a.b.Entity;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.world.level.content.objects.terrain.Terrain;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.RayCastCallback;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class range extends CollisionListener {

    /**
     * Last accepted hit; it persists across frames, so a frame with no hit leaves render at the
     * old point.
     */
    private Vector2 hitPoint = new Vector2();
    /**
     * Alpha for render, kept in 0..1; 0 until the first hit.
     */
    private float reach;

    public range(final Entity owner) {
        super(owner);

        setDrawOrder(3.0E6f);
    }

    @Override
    public final void update(final float delta) {
        // cpy() keeps add() off the vector getPosition returns; starting one unit up still crosses
        // a surface at the owner's feet.
        final Vector2 top = new Vector2(getEntity().getPosition().cpy().add(0, 1));
        final Vector2 bottom = new Vector2(getEntity().getPosition()).add(0, -500);
        // (-1,-1) is the no-hit sentinel checked in the callback and below.
        final Vector2 hit = new Vector2(-1, -1);

        // Cast a ray straight down and keep the marker hit closest to the start point
        getEntity().getWorld().getWorld().rayCast(new RayCastCallback() {
                @Override
                public final float reportRayFixture(Fixture _fixture, Vector2 _hitPoint, Vector2 _normal, float _distanceFraction) {
                    // For non-surface fixtures, returning 1 lets the ray go on unclipped;
                    // returning the fraction clips it here, so later reports are nearer.
                    if (_fixture.getUserData() instanceof Terrain.Surface) {
                        if (hit.x == -1 || _hitPoint.dst2(top) < hit.dst2(top)) {
                            hitPoint.set(_hitPoint);
                            hit.set(_hitPoint);
                        }
                        return _distanceFraction;
                    }
                    else {
                        return 1;
                    }
                }
            }, top, bottom);

        // No surface within the ray: reach and hitPoint keep last frame's values.
        if (hit.x == -1 && hit.y == -1) {
            return;
        }

        // A hit 0.45 below gives (1.8-0.45)/1.8 = 0.75; at 1.8 or more it would be zero or
        // negative, so it is clamped.
        reach = (1.8f - hit.dst(getEntity().getPosition())) / 1.8f;
        if (reach < 0) {
            reach = 0;
        }
    }

    @Override
    public final void render(final SpriteRenderer _spriteRenderer) {
        _spriteRenderer.setColor(1, 1, 1, reach);

        // Loaded by name every frame; only index 1 is read here.
        TextureRegion textureFrame = TextureLoader.load(decodedStrings[1]);
        _spriteRenderer.draw(textureFrame, hitPoint.x, hitPoint.y, textureFrame.getRegionWidth() * 2, textureFrame.getRegionHeight(), Anchor.DEFAULT);

        _spriteRenderer.flush();
    }

    public static String[] decodedStrings;
    public static byte[] encodedBytes;

    static {
        // Order matters: initDecodedStrings passes encodedBytes as the IV.
        initEncodedBytes();
        initDecodedStrings();
    }

    public static void initEncodedBytes() {
        encodedBytes = new byte[16];
        encodedBytes[0] = (byte)-82;
        encodedBytes[1] = (byte)122;
        encodedBytes[2] = (byte)-88;
        encodedBytes[3] = (byte)1;
        encodedBytes[4] = (byte)56;
        encodedBytes[5] = (byte)22;
        encodedBytes[6] = (byte)-61;
        encodedBytes[7] = (byte)-70;
        encodedBytes[8] = (byte)72;
        encodedBytes[9] = (byte)61;
        encodedBytes[10] = (byte)75;
        encodedBytes[11] = (byte)110;
        encodedBytes[12] = (byte)-58;
        encodedBytes[13] = (byte)118;
        encodedBytes[14] = (byte)112;
        encodedBytes[15] = (byte)-27;
    }

    /**
     * Decoded layout: bytes 0-15 are the salt, 16-31 are skipped, the rest is ciphertext; a
     * 256-bit key comes from the password at 1332 iterations.
     */
    public static String decryptString(String encoded, String password, byte[] iv) {
        if (encoded.isEmpty()) return "";
        try {
            byte[] data = Base64.getDecoder().decode(encoded);
            // salt; overwritten below with the first 16 bytes of the input
            byte[] salt = new byte[16];
            // A 48-byte input leaves 16 bytes of ciphertext; under 32 bytes the size goes negative
            // and the exception is rethrown.
            byte[] cipherText = new byte[data.length - 32];
            System.arraycopy(data, 0, salt, 0, 16);
            System.arraycopy(data, 32, cipherText, 0, data.length - 32);
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1332, 256);
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            // 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, key, new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        } catch (Throwable t) {
            // Any failure, checked or not, escapes unwrapped; during the static block it surfaces
            // as ExceptionInInitializerError.
            throw sneakyThrow(t);
        }
    }

    public static void initDecodedStrings() {
        decodedStrings = new String[2];
        decodedStrings[0] = decryptString("", "", encodedBytes);
        decodedStrings[1] = decryptString("", "", encodedBytes);
    }

    /**
     * The erased cast lets T be inferred as RuntimeException, so checked exceptions need no throws
     * clause; the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
