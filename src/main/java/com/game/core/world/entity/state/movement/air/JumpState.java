/*
 * Drives an actor through the airborne part of its movement state machine: enter starts a jump
 * animation and sound, and each update call reads the body's velocity to hand control to the
 * falling, moving or idle state. The animation and sound names come from a string table built once
 * when the class loads. Loading first fills a byte array that serves as the cipher IV, then passes
 * the table entries through decryptString. The shared instance is created only after both steps.
 * Errors during decryption escape as the original Throwable.
 */
package com.game.core.world.entity.state.movement.air;

import com.app.client.assets.AudioPlayer;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.logic.ai.fsm.state.ActorState;
import com.a.a.a.a.PhysicsComponent;
import com.game.core.state.StateId;
import com.badlogic.gdx.math.Vector2;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Airborne state: switches to falling once the body moves downwards, and to
 * running or idle once it is back on the ground.
 */
public final class JumpState extends ActorState {
	/**
	 * Singleton instance.
	 */
	public static final JumpState instance;

	// IV used to decrypt the string table
	public static byte[] encryptedBytes;
	/**
	 * Filled by initDecodedStrings and read by index in enter; it stays null until the static
	 * initialiser has run.
	 */
	public static String[] decodedStrings;
	static {
	    // Order matters: decryptString uses encryptedBytes as its IV, so the bytes must be filled
	    // before any string is built.
	    initEncryptedBytes();
	    initDecodedStrings();
	    instance = new JumpState();
	}

	@Override
    public final void update(PhysicsComponent projectile, float accel_factor) {
		// The cast requires the component to be a Unit, otherwise a ClassCastException is thrown.
		Unit body = (Unit)projectile;
        Vector2 linearVelocity = body.getVelocity();
        // A downward speed beyond 0.5 counts as falling; for example a y of -0.2 stays in this
        // state, and so does any upward speed.
        if (linearVelocity.y < -0.5f) {
            // No return follows, so the landing checks below are skipped only because of the else
            // branch.
            body.setState(StateId.FALL);
        }
        else if (linearVelocity.y == 0f) {
            // Back on the ground: run if still moving sideways, otherwise stand still
            if (Math.abs(linearVelocity.x) >= 0.5f) {
                body.setState(StateId.MOVING);
            }
            else {
                body.setState(StateId.IDLE);
            }
        }
	}
	
	@Override
    public final void enter(PhysicsComponent projectile) {
		Unit body = (Unit)projectile;
		
		// Both the clip name and the boolean flag are taken from the string table and a constant
		// expression built when the class loads.
		body.animation.play(
				decodedStrings[(int) -2881039692512355758L ^ 0x1a50],
				((int) -8280044377946973812L ^ 0x198c) != 0,
				1f);

		// The jump sound also comes from the decoded table, so it is played only after
		// initDecodedStrings has run.
		AudioPlayer.play(decodedStrings[0x2f73 ^ (int) 586811584832089968L]);
	}

	public static void initEncryptedBytes() {
        // The array is sized by a constant expression and then filled slot by slot; it is passed
        // unchanged as the IV for every decryptString call.
        encryptedBytes = new byte[0x7373 ^ 0x7363];
        encryptedBytes[0x55cd ^ 0x55c8] = (byte) (0xffffc498 ^ 0x3b47);
        encryptedBytes[(int) 8000445052109207833L ^ 0x391d] = (byte) ((int) 5695183937949692729L ^ 0xffff8cb6);
        encryptedBytes[0x4139 ^ 0x4135] = (byte) ((int) 3365634659177204764L ^ 0xfffff38d);
        encryptedBytes[(int) 6137406114481851794L ^ 0x4d94] = (byte) (0xffffd2a6 ^ (int) -7701711376384774791L);
        encryptedBytes[0x26e3 ^ (int) 3092934841818162912L] = (byte) (0x49e3 ^ 0x49c7);
        encryptedBytes[(int) 8174844827683259405L ^ 0x406] = (byte) (0x6812 ^ 0x6876);
        encryptedBytes[0x1078 ^ (int) -1534395698064125839L] = (byte) (0x5940 ^ (int) 6108890847351167318L);
        encryptedBytes[0x18c9 ^ (int) 7075155929427089609L] = (byte) ((int) 4483193752415899991L ^ 0xffffeea7);
        encryptedBytes[0xd9b ^ 0xd91] = (byte) (0xffff817d ^ (int) 3593113878273228520L);
        encryptedBytes[(int) -6514015626116196015L ^ 0x1956] = (byte) (0xffffcb0a ^ (int) 4403578115448648915L);
        encryptedBytes[(int) -5698295049050121489L ^ 0x1aed] = (byte) (0x4e72 ^ 0x4e5c);
        encryptedBytes[0x72e3 ^ 0x72ee] = (byte) ((int) -5207555259789974805L ^ 0xffff9d6d);
        encryptedBytes[0x26bf ^ 0x26b7] = (byte) (0x7a4d ^ 0x7a36);
        encryptedBytes[(int) 3684725092610227667L ^ 0x3ddd] = (byte) ((int) -421208181453093962L ^ 0xfffffc47);
        encryptedBytes[0x1ad9 ^ (int) 7877268083004414680L] = (byte) ((int) 4901673603138861026L ^ 0x3793);
        encryptedBytes[(int) 5857301700490056041L ^ 0x5166] = (byte) ((int) 4830975387724968329L ^ 0x71b0);
    }

    // Decodes Base64, derives an AES key from the password with PBE and decrypts the payload with the given IV
    public static String decryptString(String initBytesAsString, String indexName, byte[] pool)
    {
        // Empty input returns at once, before any Base64 or cipher work is done.
        if (initBytesAsString.isEmpty()) return "";
        try
        {
            byte[] data = Base64.getDecoder().decode(initBytesAsString);
            // Salt is filled from the first bytes of the payload
            byte[] salt = new byte[0x3090 ^ 0x3080];
            // If the decoded data is shorter than the salt prefix, this size goes negative and the
            // resulting exception is rethrown through sneakyThrow.
            byte[] cipherText = new byte[data.length - ((int) 4677502608372427852L ^ 0x6c6c)];
            System.arraycopy(data, 0x141a ^ (int) 6054172079236846618L, salt, 0x633d ^ 0x633d, 0x28f6 ^ 0x28e6);
            System.arraycopy(data, 0x786a ^ 0x784a, cipherText, 0x233e ^ 0x233e,
                    data.length - (0x37b1 ^ (int) -8897160083788515439L));
            // The password characters come from indexName; the iteration count and key length are
            // fixed constant expressions.
            PBEKeySpec keySpec = new PBEKeySpec(indexName.toCharArray(), salt, 0x2b81 ^ (int) -8277619984872493096L,
                    0x6ae3 ^ (int) 9148506818400512995L);
            byte[] keyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(0x4020 ^ 0x4022, secretKey, new IvParameterSpec(pool));
            byte[] plain = cipher.doFinal(cipherText);
            return new String(plain, "");
        }
        catch (Throwable t)
        {
            // sneakyThrow never returns normally; the throw only satisfies the compiler, and the
            // original Throwable, checked or not, reaches the caller unwrapped.
            throw sneakyThrow(t);
        }
    }

    public static void initDecodedStrings() {
        // Each slot is written once here, and enter reads entries by index.
        decodedStrings = new String[(int) 8076041780803434773L ^ 0x7911];
        decodedStrings[0xc8f ^ 0xc8c] = decryptString("", "", encryptedBytes);
        decodedStrings[0x1d36 ^ (int) 580453525700484404L] = decryptString("", "", encryptedBytes);
        decodedStrings[0x108d ^ (int) 6823681810380099724L] = decryptString("", "", encryptedBytes);
        decodedStrings[0x62e8 ^ (int) 1548339811901793000L] = decryptString("", "", encryptedBytes);
    }
	
    /**
     * Because of generic erasure, the cast to T is unchecked at runtime, so a checked exception
     * can escape without a throws clause or any wrapping.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
    {
        throw (T) throwable;
    }
}
