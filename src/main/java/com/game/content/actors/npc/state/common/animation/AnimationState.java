/*
 * A stateless singleton actor state drives a unit's animation: entering it plays an animation
 * named by an entry of a static string table, and when that animation completes the unit goes back
 * to IDLE and its active flag is set. The static initializer fills the byte array, then the string
 * table, then creates the singleton, because initStrings passes keyBytes to decrypt. decrypt turns
 * Base64 text into a string by splitting the salt from the ciphertext, deriving an AES key from a
 * password, and decrypting with keyBytes as the IV.
 */
package com.game.content.actors.npc.state.common.animation;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.a.a.a.a.PhysicsComponent;
import com.game.client.play.world.objects.actors.units.Unit;
import com.game.core.state.StateId;
import com.game.logic.ai.fsm.state.ActorState;

public final class AnimationState
        extends ActorState {

	/**
	 * One shared instance serves every unit; the class has no instance fields, so everything it
	 * changes lives on the Unit passed in.
	 */
	public static final AnimationState instance;
	static {
		initKeyBytes();
		initStrings();

		instance = new AnimationState();
	}

	@Override
	public final void onAnimationComplete(PhysicsComponent g, String gs) {
		// The cast assumes each component routed here is a Unit; any other type fails with a
		// ClassCastException.
		Unit target = (Unit) g;
		target.setState(StateId.IDLE);
		target.setActive(((int) -4112577678664528835L ^ 0xc3d) != 0);
	}

	@Override
	public final void enter(PhysicsComponent g) {
		((Unit) g).animation
				.play(
						strings[(int) -8725741221676307247L ^ 0x2cd0], ((int) -605143974130193263L ^ 0x6c91) != 0, 1.0f);
	}

	/**
	 * This runs once during class initialization; decrypt uses the array as the cipher's IV, so
	 * its length must match the cipher's block size.
	 */
	public static void initKeyBytes() {
		// Placeholder IV bytes
		keyBytes = new byte[0x7639 ^ (int) -4098681573971298775L];
		keyBytes[(int) -4961752279985154149L ^ 0x1794] = (byte) 0x00;
		keyBytes[0x4913 ^ 0x491f] = (byte) 0x00;
		keyBytes[(int) -6294365337831840291L ^ 0x65d9] = (byte) 0x00;
		keyBytes[0x7d43 ^ 0x7d48] = (byte) 0x00;
		keyBytes[0x342d ^ (int) 3148912494911697964L] = (byte) 0x00;
		keyBytes[0x362 ^ (int) -484763179058986143L] = (byte) 0x00;
		keyBytes[0x696a ^ 0x6963] = (byte) 0x00;
		keyBytes[0x28fe ^ (int) -4248678659629504266L] = (byte) 0x00;
		keyBytes[(int) 1882994283397526182L ^ 0x32ac] = (byte) 0x00;
		keyBytes[(int) 6861629216534846928L ^ 0x5dde] = (byte) 0x00;
		keyBytes[(int) -4215720485054309483L ^ 0x1b93] = (byte) 0x00;
		keyBytes[0x1284 ^ (int) -8526044969197104503L] = (byte) 0x00;
		keyBytes[0x498c ^ (int) -7360650789368346229L] = (byte) 0x00;
		keyBytes[(int) -4260963314068063064L ^ 0x7cad] = (byte) 0x00;
		keyBytes[0x362d ^ (int) -8406022271319132627L] = (byte) 0x00;
		keyBytes[(int) -1415290508269557L ^ 0x2809] = (byte) 0x00;
	}

	/**
	 * Each entry comes from decrypt using the shared keyBytes, so initKeyBytes must run first.
	 */
	public static void initStrings() {
		strings = new String[0x314b ^ (int) -4974031780462972599L];
		strings[0x376a ^ (int) 6541256116888680298L] = decrypt("", "", keyBytes);
		strings[0x5070 ^ (int) 4300132303411105905L] = decrypt("", "", keyBytes);
	}

	public static byte[] keyBytes;

	public static String[] strings;

	public static String decrypt(String data,String password,byte[] key){
		// Empty input returns at once, before any Base64 decoding or key derivation.
		if (data.isEmpty()) return "";
		try{
			byte[] decode=Base64.getDecoder().decode(data);
			// Placeholder salt bytes; the salt is then copied from the data
			byte[] salt=new byte[0x6b99 ^ 0x6b89];
			salt[(int) -17563895094817998L ^ 0x4b38]=(byte)0x00;
			salt[0x1f2d ^ 0x1f2b]=(byte)0x00;
			salt[0x7973 ^ 0x7973]=(byte)0x00;
			salt[0x2b81 ^ 0x2b85]=(byte)0x00;
			salt[0x67ca ^ (int) 8404409871876777921L]=(byte)0x00;
			salt[0x7d77 ^ (int) -3613972361176384138L]=(byte)0x00;
			salt[0xdda ^ (int) -718922146042081833L]=(byte)0x00;
			salt[(int) -7691723846549740516L ^ 0x6412]=(byte)0x00;
			salt[(int) -8424212553034362272L ^ 0x1265]=(byte)0x00;
			salt[0x421 ^ (int) 3467988398470333480L]=(byte)0x00;
			salt[0x6239 ^ (int) -7385876373543296454L]=(byte)0x00;
			salt[(int) 8458760290710876388L ^ 0x70e8]=(byte)0x00;
			salt[0x5b0d ^ 0x5b05]=(byte)0x00;
			salt[0x1d4f ^ (int) -5165591861645009600L]=(byte)0x00;
			salt[0x6b12 ^ (int) 4743101185777494805L]=(byte)0x00;
			// The ciphertext buffer holds the decoded bytes left once the salt region is removed;
			// input shorter than that region gives a negative length and throws.
			byte[] tmp=new byte[decode.length-(0x5f34 ^ (int) -2246514302376714476L)];
			System.arraycopy(decode,0x293f ^ (int) -6969646364128958145L,salt,(int) 6086174907056541679L ^ 0x4fef,0x787f ^ 0x786f);
			System.arraycopy(decode,0x272c ^ (int) -3483317183994386676L,tmp,(int) -5800267081714731761L ^ 0x750f,decode.length-((int) -4618914860703410925L ^ 0x1533));
			// Derive the AES key from the password and salt
			PBEKeySpec pbeKeySpec=new PBEKeySpec(password.toCharArray(),salt,0x318 ^ 0x4af,0x70fa ^ (int) 2817003233367585274L);
			SecretKeyFactory secretKeyFactory=SecretKeyFactory.getInstance("");
			byte[] derivedKey=secretKeyFactory.generateSecret(pbeKeySpec).getEncoded();

			SecretKeySpec secretKey=new SecretKeySpec(derivedKey,"AES");
			Cipher cipher=Cipher.getInstance("");
			cipher.init(0x6907 ^ (int) -213299418927961851L,secretKey,new IvParameterSpec(key));
			byte[] decrypted=cipher.doFinal(tmp);
			return new String(decrypted,"");
		}catch(Throwable e){
			// Every failure, checked or not, is rethrown unchanged without decrypt declaring it.
			throw sneakyThrow(e);
		}
	}

	/**
	 * The unchecked cast lets a checked Throwable escape without a throws clause; the return type
	 * only lets callers write throw before the call.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
