/*
 * Drives a unit through a hurdle state. On entry it plays an animation at 1.2 speed, restarts the
 * unit's overlay and posts an event with the unit's position. When one particular animation
 * finishes, it switches both the animation and the overlay. On exit it hides the overlay. Every
 * text key comes from a strings table that the static initializer fills once by decrypting Base64
 * payloads with a password-derived AES key, using cipherData as the IV.
 */
package com.game.app.world.objects.behavior.kinds.obstacles.track.hurdles;

import com.a.c.f.a.a.Fixture;
import com.a.a.a.a.PhysicsComponent;
import com.game.client.play.world.objects.actors.units.Unit;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class HurdleBehavior extends com.game.logic.ai.fsm.state.ActorState {

	/**
	 * One shared object. The class keeps no per-unit state, so a single instance can serve every
	 * unit, which arrives as the pin argument.
	 */
	public static final com.game.app.world.objects.behavior.kinds.obstacles.track.hurdles.HurdleBehavior instance;

	/**
	 * Used as the IV for every decrypt call, so it must be filled before initStrings runs.
	 */
	public static byte[] cipherData;
	/**
	 * Key table indexed directly by the state methods. It stays null until initStrings completes.
	 */
	public static String[] strings;

	static {
		// The order matters: decrypt reads cipherData, and the state methods read strings. Any
		// exception thrown here surfaces as ExceptionInInitializerError when the class first
		// loads.
		initCipherData();
		initStrings();
		instance = new com.game.app.world.objects.behavior.kinds.obstacles.track.hurdles.HurdleBehavior();
	}

	@Override
	public final void onAnimationComplete(
		PhysicsComponent pin,
		String action
	) {
		// The cast assumes every component handed to this state is a Unit. Any other type throws
		// ClassCastException.
		Unit bodyActor = (Unit)pin;

		// Only the one matching action reacts, and every other completion is ignored. Because
		// equals is called on action, a null action throws NullPointerException.
		if (action.equals(strings[0x57d5 ^ (int) 6835460401707112403L])) {
			bodyActor.animation.play( strings[0x34f1 ^ (int) 4336559531661210870L] , (0x48da ^ 0x48db) != 0 , 1.0f );
			bodyActor.overlay.init( strings[0x5e4 ^ (int) 2476439449513231852L] , ((int) 4913561917995354590L ^ 0x9df) != 0 , 1.0f );
		}
	}

	@Override
	public final void exit(
		PhysicsComponent pin
	) {
		Unit hurdleEntity = (Unit)pin;
		Fixture hurdleShape;
		(hurdleShape = hurdleEntity.overlay).setVisible( (0x2a5c ^ 0x2a5c) != 0 );
	}

	@Override
	public final void enter(
		PhysicsComponent pin
	) {
		Unit hurdleEntity=(Unit)pin;

		hurdleEntity.animation.play( strings[(int) -1394893927634407117L ^ 0x713a] , ((int) 1219273273246750269L ^ 0x163d) != 0 , 1.2f );

		// Reset comes before init so that overlay state from an earlier pass does not carry into
		// this one.
		hurdleEntity.overlay.reset();
		hurdleEntity.overlay.init( strings[0x2b47 ^ (int) 6814347210063358797L] , (0x1c97 ^ 0x1c97) != 0 , 1.2f );
		// Posts an event keyed by a strings entry, carrying the unit's current position.
		com.game.core.util.Events.post(
			strings[(int) -7671876429012791348L ^ 0xfc7],
			hurdleEntity.getPosition()
		);
	}

	public static void initCipherData() {
		// The array length and every index and value come from constant expressions, so the
		// contents are identical on every run.
		cipherData = new byte[(int) 2265128733587289059L ^ 0x33f3];
		cipherData[0x60ce ^ 0x60cb] = (byte)( 0xffffe82f ^ (int) -2146358688690989088L );
		cipherData[0x2844 ^ 0x2849] = (byte)( 0x5edf ^ (0xffffa14c) );
		cipherData[(int) -5666162229750245347L ^ 0x5811] = (byte)( (int) -1448657945993661873L ^ 0x3209 );
		cipherData[0x430a ^ (int) -6903070381016333568L] = (byte)( (int) 1058794547535965182L ^ 0x6bbe );
		cipherData[0x36b6 ^ (int) -5634421467950074178L] = (byte)( (int) 6600891097843514803L ^ 0x3dc9 );
		cipherData[(int) 7430669850193702965L ^ 0x3031] = (byte)( (int) -8479317597622342438L ^ 0xffff937c );
		cipherData[(int) -635999697789491962L ^ 0x6501] = (byte)( (int) -5168541018118673169L ^ 0x2cb1 );
		cipherData[0x5a12 ^ (int) -535922475846837733L] = (byte)( (0x5526) ^ (0x5570) );
		cipherData[(int) -1887809216614216274L ^ 0x4da8] = (byte)( 0xffffb625 ^ (int) 5759935796912081367L );
		cipherData[(int) 926593053278339394L ^ 0x142] = (byte)( (0x76c1) ^ (0x76ff) );
		cipherData[(int) -9163528642611875990L ^ 0x6f6b] = (byte)( 0xffff8db0 ^ (int) -7846406320621063554L );
		cipherData[0x2ced ^ 0x2ce3] = (byte)( (int) -1085939050084280716L ^ 0xffffa988 );
		cipherData[0x4dc2 ^ (int) -603290596957729335L] = (byte)( (int) -4934217163046093702L ^ 0x7c67 );
		cipherData[0x31a4 ^ 0x31a7] = (byte)( (0x1eb3) ^ (0x1e82) );
		cipherData[0x1d7f ^ 0x1d70] = (byte)( (int) -7590604313353757359L ^ 0xffffa2cf );
		cipherData[0x37fd ^ (int) -4462589145029527553L] = (byte)( 0x1f48 ^ (int) -8683253661427556497L );
	}

	public static void initStrings() {
		strings = new String[(int) 7795329796442970617L ^ 0x59f5];
		// Each entry is decrypted from its own payload and password, with the shared cipherData as
		// the IV.
		strings[(int) -1990240381282796059L ^ 0x3dec] = decrypt(""
			, "", cipherData);
		strings[(int) 7425029149384784359L ^ 0x39e5] = decrypt(""
			, "", cipherData);
		strings[(int) 2919192522657907270L ^ 0x4242] = decrypt(""
			, "", cipherData);
		strings[(int) 4430666839256749001L ^ 0x53ce] = decrypt(""
			, "", cipherData);
		strings[0x24c0 ^ (int) 6289814832866665672L] = decrypt(""
			, "", cipherData);
		strings[(int) 3057894888004667781L ^ 0x4984] = decrypt(""
			, "", cipherData);
		strings[0x1b64 ^ 0x1b67] = decrypt(""
			, "", cipherData);
		strings[0xfe6 ^ 0xfe0] = decrypt(""
			, "", cipherData);
		strings[0x659a ^ (int) 6195189182848066970L] = decrypt(""
			, "", cipherData);
		strings[0x2fed ^ 0x2fe6] = decrypt(""
			, "", cipherData);
		strings[(int) -2430726879926279191L ^ 0x23ec] = decrypt(""
			, "", cipherData);
		strings[0x4442 ^ (int) -1218847328455080888L] = decrypt(""
			, "", cipherData);
	}

	// Derives an AES key from the password and a salt taken from the payload, then decrypts the rest of the payload.
	public static String decrypt(String internedString, String password, byte[] iv) {
		// Empty input returns before any Base64 decoding or key derivation takes place.
		if (internedString.isEmpty()) return "";

		// Any failure in decoding, key derivation or decryption is rethrown unchanged through
		// sneakyThrow, not wrapped.
		try {
			byte[] internedStringBytes = Base64.getDecoder().decode(internedString);

			// The salt is first filled from constants, then overwritten from the payload by the
			// first arraycopy below.
			byte[] salt = new byte[0xf7f ^ 0xf6f];
			salt[0x6993 ^ 0x6993] = (byte)( (int) -9188040858488793459L ^ 0x16d2 );
			salt[0x2bf1 ^ (int) -431987582998402054L] = (byte)( 0x76e7 ^ 0x76bb );
			salt[(int) -4794050282570905225L ^ 0x97b] = (byte)( 0xffffb13b ^ (int) -5352016063884144989L );
			salt[0x60f8 ^ (int) -2045211178078019344L] = (byte)( 0xffffe838 ^ 0x17a3 );
			salt[0x2c8e ^ (int) -5625636928389895025L] = (byte)( 0x7443 ^ (int) 3147730880689107969L );
			salt[(int) 1321245932976605514L ^ 0x949] = (byte)( (int) -7667903017328303011L ^ 0x2457 );
			salt[(int) 2642799991201992680L ^ 0xfe2] = (byte)( (int) 1211601692856951529L ^ 0xffffdd3f );
			salt[(int) -1112353704545074946L ^ 0x40fb] = (byte)( (int) -831476643116612145L ^ 0xfffffa46 );
			salt[0x5b73 ^ (int) 1939882684306185086L] = (byte)( 0xffffc5ce ^ 0x3a42 );
			salt[0x907 ^ 0x900] = (byte)( 0x65c9 ^ 0x65aa );
			salt[0x41ff ^ (int) -9198774200804818447L] = (byte)( 0x7813 ^ (int) 3782775596795328594L );
			salt[0x28c1 ^ (int) 8200514996807936200L] = (byte)( 0x660e ^ 0x6600 );
			salt[0x4566 ^ (int) 7126393630842963300L] = (byte)( 0xffffaf4d ^ 0x50c5 );
			salt[0x2013 ^ (int) 5910276767716745244L] = (byte)( 0x78b7 ^ (int) 8528517581869447358L );
			salt[0x3d46 ^ (int) -106839635065291456L] = (byte)( 0xffffaf5d ^ (int) -1618959648457469778L );
			byte[] encText = new byte[internedStringBytes.length - ((int) 3809789373424095818L ^ 0x526a)];

			// The payload carries both parts: its leading header slice goes into salt, and the
			// remainder after that header becomes the ciphertext.
			System.arraycopy(internedStringBytes, (int) 659143829143712812L ^ 0x742c, salt, 0x18cd ^ (int) 230137511794448589L, 0x4e76 ^ 0x4e66);
			System.arraycopy(internedStringBytes, (int) 3903105174381551303L ^ 0x5ee7, encText, 0xa53 ^ 0xa53, internedStringBytes.length - (0x693a ^ (int) -3382480856646915814L));

			// Derives the key from the password, the salt, an iteration count and a key length.
			// The same inputs always produce the same key.
			PBEKeySpec keySpec=new PBEKeySpec(password.toCharArray(), salt, 0x54f5 ^ 0x52c9, (int) 7365131775992928574L ^ 0x183e);

			SecretKeyFactory factory = SecretKeyFactory.getInstance("");
			byte[] key = factory.generateSecret(keySpec).getEncoded();
			SecretKeySpec keySpecTransform = new SecretKeySpec(key, "AES");

			Cipher cipher= Cipher.getInstance("");
			// cipherData serves as the IV here, so every string in the table shares one IV and
			// differs only by salt and password.
			cipher.init( 0x640f ^ 0x640d, keySpecTransform, new IvParameterSpec(iv));
			byte[] plainText = cipher.doFinal(encText);

			return new String(plainText, "");
		} catch (Throwable ex) { throw sneakyThrow(ex); }
	}

	// Rethrows any throwable, checked or not, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked, so the original throwable is thrown as-is. The RuntimeException
		// return type only lets callers write throw sneakyThrow(ex); the method never actually
		// returns.
		throw (T) thrown;
	}
}
