/*
 * Drives a container's opening phase. On entry, applyState adds fixtures to the container's body
 * and shape. It then gives each queued container or collector a pooled effect aimed at the opening
 * container, clears the queue and plays a sound. release moves the entity to OPENED when the
 * matching event name arrives. The static initialiser must fill keyBytes and then decodedStrings
 * before instance is built, because every method reads its fixture, animation, event and sound
 * names from decodedStrings.
 */
package com.game.app.world.objects.states.entity.container.phase.open;

import com.game.framework.types.BodyType;
import com.game.framework.types.StateType;
import com.game.app.world.objects.entities.container.view.ContainerView;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Container state: plays the container's animations on entry and attaches
 * pooled effects to the entities queued on it.
 */
public final class OpenState extends com.game.app.world.objects.states.BaseState {

	/**
	 * Shared stateless instance, created last in the static initialiser so the string table is
	 * ready before any caller can reach it.
	 */
	public static final OpenState instance;
	/**
	 * Byte table filled by initKeyBytes and passed to decryptString as the IV for every entry.
	 */
	public static byte[] keyBytes;
	/**
	 * Decrypted names read by the state methods through computed indexes. It is filled once during
	 * class initialisation.
	 */
	public static String[] decodedStrings;
	
	/**
	 * Expects a Container; any other entity fails the cast with a ClassCastException.
	 */
	@java.lang.Override
	public final void applyState(final com.game.framework.ai.fsm.StatefulEntity entity) {

		final com.game.app.world.objects.entities.container.Container container;
		(container = (com.game.app.world.objects.entities.container.Container)entity).body.addFixture(decodedStrings[(int) 3915452651306753074L ^ 0x1c35], (0x48a3 ^ (int) 6785829357362366627L) != 0, 1.3F);
		container.shape.setFilterAll();
		container.shape.addFixture(decodedStrings[0x766b ^ (int) 5019514328781452899L], (0x6883 ^ 0x6883) != 0, 1.3F);
		// Each queued entry is handled once. Entries that are neither CONTAINER nor COLLECTOR are
		// skipped but still removed by the clear below.
		if (!container.queue.entries.isEmpty()) {
			Iterator iterator = container.queue.entries.iterator();
			while (iterator.hasNext()) {
				com.game.framework.ai.fsm.StatefulEntity child;
				// A CONTAINER child gets the effect in its own effects list, but the effect's
				// target is the opening container's body, not the child's.
				if ((child = (com.game.app.world.objects.entities.GameEntity)iterator.next()).getBodyType() == BodyType.CONTAINER) {
					com.game.app.world.objects.entities.container.Container target = (com.game.app.world.objects.entities.container.Container)child;
					// Effects come from a shared pool rather than being constructed, so each open
					// reuses instances where the pool has them.
					com.game.app.world.objects.visual.effects.pooled.PooledEffect effect = ((com.game.app.world.objects.visual.effects.pooled.PooledEffect)com.game.app.world.objects.visual.effects.pooled.PooledEffect.pool.obtain()).setTarget(container.getBody());
					// The user data is a fresh array carrying the opening container's configured
					// effect name, tagging the effect with the container that produced it.
					String[] userData = new String[0x4b19 ^ (int) 8343552757977860888L];
					userData[0x30db ^ (int) -7889891193750802213L] = container.settings.effectName;
					effect.setUserData(userData);
					effect.playAnimation(decodedStrings[0xf4 ^ 0xfd], (0x2d36 ^ (int) 6609664272920227126L) != 0, 1.0F);
					target.effects.add(effect);
				} else if (child.getBodyType() == BodyType.COLLECTOR) {
					com.game.app.world.objects.entities.collector.Collector collector = (com.game.app.world.objects.entities.collector.Collector)child;
					com.game.app.world.objects.visual.effects.pooled.PooledEffect effect = ((com.game.app.world.objects.visual.effects.pooled.PooledEffect)com.game.app.world.objects.visual.effects.pooled.PooledEffect.pool.obtain()).setTarget(container.getBody());
					String[] userData = new String[(int) 4025512103094804198L ^ 0x5ee7];
					userData[0x56cf ^ (int) -6310919898432252209L] = container.settings.effectName;
					effect.setUserData(userData);
					effect.playAnimation(decodedStrings[0x37c9 ^ (int) -5625580226231650365L], (0x5101 ^ (int) 4801497206106378497L) != 0, 1.0F);
					collector.attachedEffects.add(effect);
				}
			}

			// Emptying the queue after the loop means a later applyState will not attach effects
			// to the same entries again.
			container.queue.entries.clear();
		}

		// The sound uses the container's filter, so playback follows the same filtering as the
		// container.
		com.game.app.audio.SoundPlayer.play(decodedStrings[0x346f ^ (int) -7373206718236314524L], container.getFilter());
	}

	/**
	 * Only an event whose name equals the chosen decoded string changes state. Every other event
	 * is ignored and the container stays in this phase.
	 */
	@java.lang.Override
	public final void release(final com.game.framework.ai.fsm.StatefulEntity entity, final String eventName) {

		final com.game.framework.ai.fsm.StatefulEntity target = (com.game.app.world.objects.entities.container.Container)entity;
		final String name = eventName;
		final com.game.framework.ai.fsm.StatefulEntity owner = target;
		if (name.equals(decodedStrings[(int) -5196412564140958183L ^ 0x5e1f])) {
			owner.setState(StateType.OPENED);
		}
	}

	/**
	 * Switches the container's shape view on or off with a fixed flag. It does not touch the
	 * body's density.
	 */
	@java.lang.Override
	public final void setDensity(final com.game.framework.ai.fsm.StatefulEntity entity) {
		final com.game.app.world.objects.entities.container.Container container;
		ContainerView view = (container = (com.game.app.world.objects.entities.container.Container)entity).shape;

		view.setEnabled((0x4b0c ^ (int) -6598599024121459956L) != 0);
	}

	static {

		// Order matters: decryption reads keyBytes, and instance must not exist before
		// decodedStrings is filled.
		initKeyBytes();
		initDecodedStrings();
		instance = new OpenState();
	}
	/**
	 * Writes each byte of the table at a computed index. The array length and the indexes are
	 * fixed, so repeated calls rebuild the same bytes.
	 */
	public static void initKeyBytes() {

		keyBytes = new byte[0x60f8 ^ (int) 2758298611048538344L];
		keyBytes[(int) -554691491520308948L ^ 0x1921] =(byte)(0xffff9580 ^ 0x6a4b);
		keyBytes[(int) -4736862591161197634L ^ 0x1bb2] =(byte)(0xffffe3e5 ^ (int) 8502692209806547987L);
		keyBytes[(int) -1858716577029932080L ^ 0x3bd2] =(byte)(0x12ab ^ 0x12e2);
		keyBytes[(int) -6564568765579641214L ^ 0x3e87] =(byte)(0xffffcb1e ^ 0x34f2);
		keyBytes[0x2d2f ^ (int) -6216731269925950171L] =(byte)((int) 2399286413649528265L ^ 0xffffba03);
		keyBytes[(int) 1882993999929681939L ^ 0x281d] =(byte)(0x56e3 ^ (int) -4436215627765492031L);
		keyBytes[0x666a ^ (int) 3492437547047478889L] =(byte)((int) 4852856583945720933L ^ 0xffffeb9c);
		keyBytes[(int) 5465960493980064185L ^ 0x19bf] =(byte)((int) 2663503739318449471L ^ 0x353e);
		keyBytes[0x7114 ^ (int) -7189114026108882661L] =(byte)(0x4fa8 ^ 0x4fed);
		keyBytes[(int) -1907784508212485055L ^ 0x6440] =(byte)(0xffff8621 ^ 0x798c);
		keyBytes[0xbe3 ^ 0xbe8] =(byte)(0xffff91eb ^ 0x6e5d);
		keyBytes[0xfa4 ^ 0xfad] =(byte)(0xffffd6d3 ^ (int) -1048129400710616798L);
		keyBytes[0x6533 ^ (int) -806826464300210893L] =(byte)(0x7615 ^ 0x762c);
		keyBytes[0x389b ^ (int) 7426982238517999775L] =(byte)((int) -3612505621254880806L ^ 0x41fc);
		keyBytes[0x4aa2 ^ 0x4aaa] =(byte)(0x6910 ^ 0x695b);
		keyBytes[(int) 1817826074600407079L ^ 0x20] =(byte)(0x1b16 ^ (int) 8217781100345301832L);
	}
	/** Decrypts one embedded string with an AES key derived from the given password. */
	public static String decryptString(String encoded, String password, byte[] iv) {
		// Empty input returns an empty string without Base64 decoding or cipher setup.
		if (encoded.isEmpty()) return "";

		try {
			byte[] data = Base64.getDecoder().decode(encoded);
			// The salt starts zeroed and is then overwritten from the head of the decoded data by
			// the first arraycopy.
			byte[] salt = new byte[0x72d2 ^ (int) 2300104838416986818L];
			salt[(int) 4553763977804413713L ^ 0x7b15] =(byte)0x00;
			salt[(int) -6241562004872473815L ^ 0x5320] =(byte)0x00;
			salt[0x7428 ^ (int) 2874707948645413926L] =(byte)0x00;
			salt[0x7ae4 ^ (int) 4853132733163010787L] =(byte)0x00;
			salt[0x13d5 ^ (int) -5220496460109311016L] =(byte)0x00;
			salt[(int) -4785722701761208080L ^ 0x20ff] =(byte)0x00;
			salt[0xd3 ^ 0xd0] =(byte)0x00;
			salt[0x1af3 ^ (int) 5743525658881956600L] =(byte)0x00;
			salt[0x45d4 ^ (int) 4147739261656909265L] =(byte)0x00;
			salt[0x756e ^ (int) -3919231238979685022L] =(byte)0x00;
			salt[0x675b ^ 0x675d] =(byte)0x00;
			salt[0x47c9 ^ (int) -3204160407291803709L] =(byte)0x00;
			salt[(int) -2207258803802448048L ^ 0x5f58] =(byte)0x00;
			salt[0x4d2b ^ 0x4d2a] =(byte)0x00;
			salt[(int) 5842444261856913344L ^ 0x27c0] =(byte)0x00;
			// The decoded data is split into a leading salt and the remaining ciphertext. Input
			// shorter than the salt gives a negative length and throws here.
			byte[] cipherText = new byte[data.length - (0x6edb ^ 0x6efb)];
			System.arraycopy(data, 0x7a35 ^ (int) -2517954006395880907L, salt, 0x4475 ^ 0x4475, (int) 7432982608478218227L ^ 0x27e3);
			System.arraycopy(data, 0x119c ^ (int) 7781423272159089084L, cipherText, 0x927 ^ (int) -8249423765092431577L, data.length - ((int) 5458816185250379113L ^ 0x7549));
			// PBEKeySpec takes the password characters, the salt, an iteration count and a key
			// length in bits. The derived bytes then become the AES key.
			PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, (int) 3939098026819209204L ^ 0x40de, 0x5171 ^ (int) -1046238378149785487L);
			byte[] keyMaterial = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
			SecretKeySpec secretKey = new SecretKeySpec(keyMaterial, "AES");
			Cipher cipher = Cipher.getInstance("");
			// The cipher is initialised with the derived key and the caller's bytes as the IV. A
			// wrong IV length or key fails here and is rethrown.
			cipher.init(0xde9 ^ 0xdeb, secretKey, new IvParameterSpec(iv));
			byte[] plain = cipher.doFinal(cipherText);

			return new String(plain, "");
		}
		catch (Throwable error) {
			// Every failure, checked or not, leaves through rethrow$ as the original throwable, so
			// it aborts class initialisation.
			throw rethrow$(error);
		}
	}
	/**
	 * Each slot is filled by decrypting one embedded value. Any slot that is never assigned stays
	 * null and would fail wherever it is read.
	 */
	public static void initDecodedStrings() {

		decodedStrings = new String[0x3156 ^ (int) -1306955846638358182L];
		decodedStrings[0x17ab ^ (int) 8691572278640514986L] = decryptString("", "", keyBytes);
		decodedStrings[0x3f1d ^ 0x3f16] = decryptString("", "", keyBytes);
		decodedStrings[0x6ef3 ^ (int) 7950255571821686522L] = decryptString("", "", keyBytes);
		decodedStrings[0x78d9 ^ (int) -2805897315523462957L] = decryptString("", "", keyBytes);
		decodedStrings[(int) 7843717108453084321L ^ 0xca1] = decryptString("", "", keyBytes);
		decodedStrings[(int) 9024082509188594877L ^ 0x7cb9] = decryptString("", "", keyBytes);
		decodedStrings[0x4148 ^ (int) 9068319680199934287L] = decryptString("", "", keyBytes);
		decodedStrings[(int) 6419459198085500078L ^ 0xca6] = decryptString("", "", keyBytes);
		decodedStrings[(int) -1503562054831687197L ^ 0x39e6] = decryptString("", "", keyBytes);
		decodedStrings[0x9fb ^ (int) 6352060041540930041L] = decryptString("", "", keyBytes);
		decodedStrings[(int) -6858266416055836876L ^ 0x1f37] = decryptString("", "", keyBytes);
		decodedStrings[0x4f25 ^ (int) -8280461406386499805L] = decryptString("", "", keyBytes);
	}

	/**
	 * The unchecked cast to T is erased at runtime, so the original throwable is thrown as is.
	 * That lets checked exceptions pass without being declared, and the method never actually
	 * returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T)thrown;
	}
}
