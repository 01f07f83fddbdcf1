/*
 * A game entity that marks a rectangle's center as a target for a body actor and draws a shape one
 * unit from the actor's center, turned toward that target. setBounds stores the rectangle and its
 * center, and setActive turns chasing on only while the entity is on the ground. Each update
 * points the actor's navigator at the target when it has drifted and recomputes the rotation and
 * the draw point, which act then uses to place and draw the shape. The strings the constructor
 * reads come from a static table filled when the class loads, before any instance exists.
 */
package com.a.c.f.a.b.j.a;

import com.a.a.c.SpriteRenderer;
import com.a.b.a.Settings;
import com.a.c.f.a.a.Entity;
import com.a.c.f.a.b.j.BodyActor;
import com.a.c.g.SkeletonCache;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class ChaserEntity extends Entity
{
    /**
     * Holds a draw point, not a speed: update sets it to the actor's center plus a unit vector
     * toward position, and act places the shape there.
     */
    private final Vector2 velocity;
    /**
     * Center of the bounds rectangle; getPosition returns this same instance, so a caller changing
     * it moves the target.
     */
    private final Vector2 position;
    private final Rectangle bounds;
    private final BodyActor actor;
    private boolean active;

    public ChaserEntity(final BodyActor actor)
    {
        super(actor.getEntity());

        this.velocity = new Vector2();
        this.position = new Vector2();
        this.bounds = new Rectangle();
        this.actor = actor;

        this.setDrawOrder(1E8f);
        this.initialize(decryptedStrings[2], 0.25f, new SkeletonCache.Options(), new String[0]);
        this.configure(decryptedStrings[3], !false, 1.5f);
        this.setMaxSpeed(2.0f);

        this.collisionsEnabled = false;
        this.setSensor2(!(0 == 0));
    }

    public final void setBounds(final float width, final float height, final float width2, final float height2)
    {
        // Worked example: setBounds(2, 4, 6, 8) gives position (5, 8) and a rectangle spanning x 2
        // to 8 and y 4 to 12.
        this.position.set(width + width2 / 2.0f, height + height2 / 2.0f);
        this.bounds.set(width, height, width2, height2);
    }

    public final Vector2 getPosition()
    {
        return this.position;
    }

    public final void setActive(final boolean active)
    {
        boolean b = active;
        // Off the ground, active is forced to false whatever the caller passed.
        if (!this.isOnGround())
        {
            b = false;
        }
        this.active = b;
        if (this.active)
        {
            // Only a successful activation clears the owner's sensor2; deactivating leaves it
            // unchanged.
            this.actor.owner.sensor2 = false;
        }
    }

    public final boolean isActive()
    {
        return this.active;
    }

    @Override
    public final void update(final float n)
    {
        // The 1.5 threshold stops a retarget every frame: if the actor's target is already 1.0
        // away from position, the navigator keeps its current target.
        if (!this.actor.paused && this.active && this.actor.getTargetPosition().dst(this.position) >= 1.5f)
        {
            this.actor.navigator.setTarget(this.position, null);
        }
        // Face away from the center and stay one unit from it
        final Vector2 position = this.actor.getCenter();
        // When position equals the center the direction has zero length; libGDX nor leaves it at
        // zero, so the draw point is the center itself.
        final Vector2 direction = this.position.cpy().sub(position);
        this.setRotation(direction.angleDeg());
        this.velocity.set(position).add(direction.nor().scl(1.0f));
    }

    @Override
    public final void onFixtureEvent(final SpriteRenderer spriteRenderer)
    {
        // Both early returns skip the base fixture handling once the actor's target is inside the
        // bounds or within the same 1.5 distance that update uses.
        if (this.bounds.contains(this.actor.getTargetPosition()))
        {
            return;
        }
        if (this.actor.getTargetPosition().dst(this.position) < 1.5f)
        {
            return;
        }
        super.onFixtureEvent(spriteRenderer);
    }

    @Override
    protected final void act(final float n)
    {
        // Does nothing until both current and shape are non-null.
        if (this.current != null && this.shape != null)
        {
            this.current.update(n);
            this.current.onFixtureEvent(this.shape);
            this.shape.update(n);
            // Uses the point from the last update, so until update has run the shape sits at (0,
            // 0).
            this.shape.setPosition(this.velocity.x, this.velocity.y);
            this.shape.onFixtureEvent(Settings.world.gravity);
            this.renderer.draw(this.shape, true);
        }
    }

    public static byte[] cipherBytes;
    public static String[] decryptedStrings;

    static {
        // Must run first, because initDecryptedStrings passes cipherBytes as the IV.
        initCipherBytes();
        initDecryptedStrings();
    }

    public static void initCipherBytes() {
        cipherBytes = new byte[16];
        cipherBytes[0] = -5;
        cipherBytes[1] = 115;
        cipherBytes[2] = -123;
        cipherBytes[3] = 125;
        cipherBytes[4] = -111;
        cipherBytes[5] = -40;
        cipherBytes[6] = 106;
        cipherBytes[7] = -7;
        cipherBytes[8] = -60;
        cipherBytes[9] = -11;
        cipherBytes[10] = -92;
        cipherBytes[11] = 82;
        cipherBytes[12] = -13;
        cipherBytes[13] = 79;
        cipherBytes[14] = 54;
        cipherBytes[15] = -100;
    }

    // Input layout: 16-byte salt, 16 unused bytes, then the ciphertext
    public static String decryptString(String encryptedText, String password, byte[] iv) {
        // Empty input returns at once without touching Base64 or the cipher.
        if (encryptedText.isEmpty()) return "";
        try {
            byte[] ciphertextBytes = Base64.getDecoder().decode(encryptedText);

            // overwritten by the salt stored in the input
            byte [] saltBytes = new byte[16];

            // A decoded input shorter than 32 bytes makes this length negative, and the exception
            // propagates through sneakyThrow.
            byte[] encryptedBytes = new byte[ciphertextBytes.length - 32];
            System.arraycopy(ciphertextBytes, 0, saltBytes, 0, 16);
            System.arraycopy(ciphertextBytes, 32, encryptedBytes, 0, ciphertextBytes.length - 32);

            // The key comes from the password and stored salt with 1216 iterations and 256 bits;
            // mode 2 below is Cipher.DECRYPT_MODE.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), saltBytes, 1216, 256);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            cipher.init(2, secretKey, ivParameterSpec);
            byte[] finalCiphertextBytes = encryptedBytes;
            byte[] decryptedBytes = cipher.doFinal(finalCiphertextBytes);
            return new String(decryptedBytes, "");
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void initDecryptedStrings() {
        // Index 1 is filled last, but each call is independent, so the order has no effect; the
        // constructor reads indexes 2 and 3.
        decryptedStrings = new String[4];
        decryptedStrings[0] = decryptString("", "", cipherBytes);
        decryptedStrings[2] = decryptString("", "", cipherBytes);
        decryptedStrings[3] = decryptString("", "", cipherBytes);
        decryptedStrings[1] = decryptString("", "", cipherBytes);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so any Throwable, checked or not, propagates unwrapped; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
