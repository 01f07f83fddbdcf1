/*
 * Builds small binary messages with ByteStream and passes them to the shared CommandSender. Each
 * send method writes a leading type byte and then its fields, sends the message and closes the
 * stream, while swallowing any exception. One lazily created instance owns a Connector, which
 * dispose and execute shut down. Static helpers fill a byte array and a string table.
 * initCipherBytes must run before initDecryptedStrings, because the latter passes cipherBytes to
 * decryptString as its IV.
 */
package com.game.client.net;

import com.app.client.Connector;
import com.badlogic.gdx.utils.Disposable;
import com.quasavik.a.a.ByteStream;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class NetSession implements Disposable {
	/**
	 * Created on the first getInstance call and reused after that, with no locking around the null
	 * check.
	 */
	private static NetSession instance;
	/**
	 * dispose clears this field after shutdown, so execute must not be called after a dispose that
	 * found the Connector active.
	 */
	private Connector rowPool = new Connector();

	public static NetSession getInstance() {
		if (instance == null) {
			instance = new NetSession();
		}
		return instance;
	}

	/**
	 * Stays null until initCipherBytes runs, and decryptString uses it as the IV.
	 */
	public static byte[] cipherBytes;
	public static String[] decryptedStrings;

	/**
	 * Sends the type byte followed by codeID as an int. A failure in writing or sending is dropped
	 * silently, which also skips closeStreams.
	 */
	public final void sendCode(int codeID) {
		ByteStream packetWriter = new ByteStream(72);
		try {
			packetWriter.writeByte((int)6693437382395432343L ^ 3479);
			packetWriter.writeInt(codeID);
			this.sendMessage(packetWriter);
			packetWriter.closeStreams();
		} catch (Exception e) {
			return;
		}
	}

	/**
	 * The count goes out as a single byte before the ints, so the receiver reads one length byte
	 * and then that many ints. A null array throws on ids.length, and that error is caught and
	 * dropped.
	 */
	public final void sendIds(int[] ids) {
		ByteStream packetWriter = new ByteStream(77);
		try {
			packetWriter.writeByte((int)1437335544618038823L ^ 13863);
			packetWriter.writeByte(ids.length);
			int[] values = ids;
			int length = ids.length;

			for (int i = 27563 ^ (int)-5684833513442874453L; i < length; ++i) {
				int id = values[i];
				packetWriter.writeInt(id);
			}

			this.sendMessage(packetWriter);
			packetWriter.closeStreams();
		} catch (Exception e) {
			return;
		}
	}

	/**
	 * Sends the type byte followed by one boolean.
	 */
	public final void sendToggle(boolean state) {
		ByteStream packetWriter = new ByteStream(63);
		try {
			packetWriter.writeByte((int)-8268548279503931865L ^ 13863);
			packetWriter.writeBoolean(state);
			this.sendMessage(packetWriter);
			packetWriter.closeStreams();
		} catch (Exception e) {
			return;
		}
	}

	/**
	 * Sends only a type byte, with no payload.
	 */
	public final void sendReport() {
		ByteStream packetWriter = new ByteStream(23);
		try {
			packetWriter.writeByte((int)-2378768354149124433L ^ 13999);
			this.sendMessage(packetWriter);
			packetWriter.closeStreams();
		} catch (Exception e) {
			return;
		}
	}

	@Override
	public final void dispose() {
		// Shutdown and clearing happen only while the Connector reports active. Otherwise the
		// field is left as it is.
		if (this.rowPool.isActive()) {
			this.rowPool.shutdown();
			this.rowPool = null;
		}
	}

	/**
	 * Unlike dispose, this skips the isActive check and does not clear the field.
	 */
	public final void execute() {
		this.rowPool.shutdown();
	}

	/**
	 * Allocates the array and sets each byte at a computed index. It must run before anything
	 * passes cipherBytes to decryptString.
	 */
	public static void initCipherBytes() {
		cipherBytes = new byte[(int)-604420113227035686L ^ 19402];
		cipherBytes[6235 ^ 6236] = (byte)(9381 ^ (int)1288667957496390849L);
		cipherBytes[6205 ^ 6205] = (byte)(-7792 ^ 7752);
		cipherBytes[19324 ^ (int)-2082746065508873351L] = (byte)(15823 ^ (int)958803697385618928L);
		cipherBytes[28081 ^ (int)669009008245370295L] = (byte)((int)-4624644209637322145L ^ -4693);
		cipherBytes[17026 ^ (int)8985003087093580430L] = (byte)((int)-236022613422344340L ^ 30535);
		cipherBytes[6386 ^ (int)5596461662224783610L] = (byte)((int)-1323114823570919327L ^ -28787);
		cipherBytes[8534 ^ (int)-7628344697789865643L] = (byte)((int)4134237267457755241L ^ 18469);
		cipherBytes[17717 ^ (int)-4060917425481169602L] = (byte)(15080 ^ 15066);
		cipherBytes[26323 ^ (int)-1399197467685132580L] = (byte)(-27953 ^ 27987);
		cipherBytes[5287 ^ (int)5781721524599788718L] = (byte)(-4489 ^ 4539);
		cipherBytes[8238 ^ (int)197685490525151268L] = (byte)(30027 ^ 29973);
		cipherBytes[11525 ^ 11531] = (byte)(-4810 ^ 4771);
		cipherBytes[12839 ^ (int)5589502479470441002L] = (byte)((int)-7365734467278717054L ^ 16381);
		cipherBytes[24180 ^ (int)2676983176349376117L] = (byte)(-5351 ^ 5354);
		cipherBytes[24885 ^ (int)6798477619437265201L] = (byte)((int)1732259915063386199L ^ -24611);
		cipherBytes[5424 ^ (int)7806497544636208434L] = (byte)((int)2240991605794278338L ^ -3039);
	}

	// Derives an AES key from the password via PBE and decrypts the Base64 payload.
	public static String decryptString(String s, String key, byte[] cipher) {
		// Empty input returns at once, so key and cipher are never checked in that case.
		if (s.isEmpty()) return "";
		try {
			// Malformed Base64 throws IllegalArgumentException, which rethrow$ passes on
			// unchanged.
			byte[] encrypted = Base64.getDecoder().decode(s);
			byte[] salt = new byte[16];
			salt[(int)-3558331454993710192L ^ 17297] = (byte)(20392 ^ 20411);
			salt[(int)-4435863698145256579L ^ 23415] = (byte)(27482 ^ 27397);
			salt[15023 ^ (int)5705098144103021216L] = (byte)(14166 ^ 14166);
			salt[(int)-4261048122492315836L ^ 5961] = (byte)(20859 ^ 20816);
			salt[32556 ^ (int)7736637333176352554L] = (byte)(-15328 ^ 15321);
			salt[25164 ^ (int)825240569646178892L] = (byte)(-19011 ^ (int)7060502613409679977L);
			salt[6734 ^ (int)-7905286276390053306L] = (byte)(15831 ^ (int)3801501847479401977L);
			salt[25966 ^ 25964] = (byte)(-14226 ^ 14320);
			salt[4859 ^ 4853] = (byte)(9837 ^ (int)4511614152308958767L);
			salt[8442 ^ 8433] = (byte)(-9065 ^ 9061);
			salt[(int)-1138720912502153273L ^ 8132] = (byte)(28641 ^ (int)7799930037129473937L);
			salt[14125 ^ 14120] = (byte)((int)-4067562452852645598L ^ -24910);
			salt[(int)-5901660766968193691L ^ 23916] = (byte)((int)5814557004844262914L ^ 26120);
			salt[22080 ^ 22084] = (byte)(3159 ^ (int)-1966093091597186041L);
			salt[(int)-4184331189017886886L ^ 16214] = (byte)(-32394 ^ (int)-785129410507276547L);
			// The payload is the decoded data after a fixed-length prefix. Input shorter than that
			// prefix gives a negative size, which throws NegativeArraySizeException.
			byte[] payload = new byte[encrypted.length - (25357 ^ 25389)];
			// Copies the prefix into salt at a constant offset, so the salt depends on each
			// message as well as on the preset bytes.
			System.arraycopy(encrypted, 0, salt, (int)7981881550620863936L ^ 11712, (int)-2568192595339485601L ^ 24143);
			System.arraycopy(encrypted, 26678 ^ (int)-5064411743640328170L, payload, (int)4723136206395693620L ^ 23092, encrypted.length - (9947 ^ (int)-4691778697412204805L));
			// The iteration count and key length come from constant expressions. The derived bytes
			// are then wrapped as an AES key.
			PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, 10797 ^ (int)-7371501916867515147L, 8232 ^ 8488);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("");
			byte[] keyBytes = keyFactory.generateSecret(spec).getEncoded();
			SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
			Cipher decryptor = Cipher.getInstance("");
			// cipher becomes the IV, so its length must match what the chosen transformation
			// expects, or init throws.
			decryptor.init(3588 ^ 3590, keySpec, new IvParameterSpec(cipher));
			byte[] decrypted = decryptor.doFinal(payload);
			return new String(decrypted, "");
		} catch (Throwable thrown) {
			// Throws the original Throwable unchanged, so checked exceptions escape without being
			// wrapped.
			throw rethrow$(thrown);
		}
	}

	public static void initDecryptedStrings() {
		decryptedStrings = new String[19192 ^ (int)1518575263338744570L];
		decryptedStrings[9936 ^ 9937] = decryptString("", "", cipherBytes);
		decryptedStrings[8227 ^ 8227] = decryptString("", "", cipherBytes);
	}

	/**
	 * The cast to T is erased, so the caller's throw statement only satisfies the compiler and is
	 * never reached.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Every send method goes through this method to the shared CommandSender. The session's own
	 * Connector plays no part in sending.
	 */
	private void sendMessage(ByteStream message) {
		CommandSender.getInstance().dispatch(message);
	}
}
