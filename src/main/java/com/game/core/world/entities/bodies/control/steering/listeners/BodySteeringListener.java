/*
 * Moves a steering target toward an actor's position on each setDensity call and turns the sprite
 * to face along that line. When the next step would reach the actor, it plays the actor's animator
 * or stops its particle effect, and it may swap the sprite filter and attach an inventory entry
 * for the owner. Lookup strings are built once in the static initializer: initEncryptedData must
 * fill the byte table before initDecryptedStrings reads it.
 */
package com.game.core.world.entities.bodies.control.steering.listeners;

import com.game.core.inventory.InventoryManager;
import com.a.c.f.a.b.j.BodyActor;
import com.game.core.world.entities.bodies.control.steering.instances;
import com.game.core.world.entities.bodies.particles.position;
import com.a.a.b.CollisionListener;
import com.badlogic.gdx.math.Vector2;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class BodySteeringListener extends CollisionListener{

	private instances instances;
	/**
	 * Step length per unit of density: with density 0.05 each step is 1 unit.
	 */
	private float speed = 20;
	/**
	 * Starts false, so setDensity does nothing until reset runs.
	 */
	private boolean active;
	
	public BodySteeringListener(instances instances) {
		super(instances.getBody());
		this.instances = instances;
	}

	@Override
	public final void reset() {
		active = true;
	}
	
	@Override
	public final void setDensity(float density) {
		Vector2 a, direction;
		if(instances.getActor() == null || !active) return;
		// direction is the actor position minus the target, so it points from the target to the
		// actor; cpy keeps the actor's vector unchanged. An actor at (10,0) and a target at (4,0)
		// give direction (6,0) and distance 6.
		float distance = (direction = (a = instances.getActor().getPosition()).cpy().sub(instances.getTarget())).len();
		// The sprite turns only when x is non-zero, and the +180 adds a half turn.
		if(direction.x != 0) {
			instances.sprite.setAngle(direction.angleDeg() + 180);
		}
		// the next step would reach or pass the actor's position
		if(direction.nor().scl(speed).scl(density).len() > distance) {
			// Modes other than Entity and Particle take no action here.
			switch(instances.getActor().getMode()) {
			case Entity:
				((BodyActor) instances.getActor()).animator.play();
				break;
			case Particle:
				((position) instances.getActor()).effect.stop();
				break;
			}
			// Clearing active stops this swap and attach from repeating on later calls.
			if(!instances.sprite.getFilter().equals(decryptedStrings[3])) {
				active = false;
				instances.sprite.setFilter(decryptedStrings[4], false, 1.0f);
				InventoryManager.attach(decryptedStrings[5], instances.getOwner());
			}
		} else {
			// The test above normalised and scaled direction in place, so this adds one step:
			// distance 6 and density 0.1 give a step of 2, moving the target from (4,0) to (6,0).
			instances.getTarget().add(direction);
		}
	}
	
	/**
	 * Passed to decrypt as the IV.
	 */
	public static byte[] encryptedData;
	public static String[] decryptedStrings;
	
	static {
		initEncryptedData();
		initDecryptedStrings();
	}
	
	public static void initEncryptedData() {
		encryptedData = new byte[16];
		encryptedData[6] = (byte) 0xdb;
		encryptedData[12] = (byte) 0x4a;
		encryptedData[1] = (byte) 0xd9;
		encryptedData[10] = (byte) 0xd3;
		encryptedData[15] = (byte) 0x77;
		encryptedData[7] = (byte) 0xfa;
		encryptedData[14] = (byte) 0x3f;
		encryptedData[8] = (byte) 0x30;
		encryptedData[13] = (byte) 0x9b;
		encryptedData[0] = (byte) 0xb6;
		encryptedData[4] = (byte) 0x0c;
		encryptedData[3] = (byte) 0xb5;
		encryptedData[9] = (byte) 0xbb;
		encryptedData[2] = (byte) 0xb2;
		encryptedData[11] = (byte) 0xca;
		encryptedData[5] = (byte) 0xc9;
	}

	/**
	 * Empty input returns at once. Decoded input shorter than 32 bytes gives a negative array size
	 * and throws.
	 */
	public static String decrypt(String encryptedText, String password, byte[] data) {
		if (encryptedText.isEmpty()) return "";
		try {
			byte[] decodedBytes = Base64.getDecoder().decode(encryptedText);
			byte[] salt = new byte[16];
			salt[6] = (byte) 0x00;
			salt[12] = (byte) 0x00;
			salt[14] = (byte) 0x00;
			salt[0] = (byte) 0x00;
			salt[2] = (byte) 0x00;
			salt[13] = (byte) 0x00;
			salt[10] = (byte) 0x00;
			salt[5] = (byte) 0x00;
			salt[1] = (byte) 0x00;
			salt[3] = (byte) 0x00;
			salt[7] = (byte) 0x00;
			salt[8] = (byte) 0x00;
			salt[15] = (byte) 0x00;
			salt[11] = (byte) 0x00;
			salt[4] = (byte) 0x00;
			// input layout: 16 bytes salt, 16 skipped bytes, then the cipher text
			byte[] cipherText = new byte[decodedBytes.length - 32];
			System.arraycopy(decodedBytes, 0, salt, 0, 16);
			System.arraycopy(decodedBytes, 32, cipherText, 0, decodedBytes.length - 32);
			// The 256-bit key length matches AES-256 key bytes.
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1773, 256);
			SecretKeyFactory factory = SecretKeyFactory.getInstance("");
			byte[] keyBytes = factory.generateSecret(spec).getEncoded();
			SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(data));
			byte[] plainText = cipher.doFinal(cipherText);
			return new String(plainText, "");
		} catch (Throwable throwable) {
			// Checked exceptions pass through unchanged.
			throw rethrow(throwable);
		}
	}

	public static void initDecryptedStrings() {
		decryptedStrings = new String[6];
		decryptedStrings[1] = decrypt("", "", encryptedData);
		decryptedStrings[5] = decrypt("", "", encryptedData);
		decryptedStrings[2] = decrypt("", "", encryptedData);
		decryptedStrings[4] = decrypt("", "", encryptedData);
		decryptedStrings[0] = decrypt("", "", encryptedData);
		decryptedStrings[3] = decrypt("", "", encryptedData);
	}

	/**
	 * The unchecked cast to T lets a checked exception escape without a throws clause. The return
	 * type only lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
