/*
 * Implements an actor state for a Unit. Entering starts an animation, resets and initializes the
 * unit's overlay, and posts an event carrying the unit's position. Finishing one particular
 * animation starts a follow-up animation and overlay, and exiting changes the overlay's
 * visibility. Every name these callbacks use is read from the static strings table. The static
 * initializer fills ivBytes first, then builds strings through decrypt, which reads ivBytes, and
 * only then creates INSTANCE, so the callbacks depend on that order having completed.
 */
package com.game.client.world.entity.state.actor.body.combat.refresh;

import com.game.client.play.world.objects.actors.units.Unit;
import com.a.a.a.a.PhysicsComponent;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class StateRefresher
        extends com.game.logic.ai.fsm.state.ActorState {


    /**
     * Single shared instance, built last in the static initializer after strings is populated; the
     * callbacks keep nothing in fields and act only on the Unit passed in.
     */
    public static final StateRefresher INSTANCE;

    /**
     * Written by initIv and passed as the IV to every decrypt call in initStrings.
     */
    public static byte[] ivBytes;

    /**
     * Lookup table of names for animations, overlays and events; every index is a constant XOR
     * expression evaluated at compile time.
     */
    public static String[] strings;

    @Override
    public final void onAnimationComplete(PhysicsComponent state, String str) {
        // The cast throws ClassCastException if the component is not a Unit; the other callbacks
        // cast the same way.
        Unit body = (Unit) state;
        // Reacts only when the finished animation matches one stored name; other names are
        // ignored, and a null name throws NullPointerException.
        if (str.equals(strings[(int) -8008634184648071625L ^ 0x6631])) {
            body.animation.play(strings[(int) -4637289160292413164L ^ 0x5113], ((int) 4148505827419907903L ^ 0x673e) != 0, 1.0f);
            body.overlay.init(strings[0x678f ^ (int) 4920684489895602055L], ((int) -5750125339988698920L ^ 0x58d9) != 0, 1.0f);
        }
    }

    @Override
    public final void exit(PhysicsComponent state) {
        Unit body = (Unit) state;
        body.overlay.setVisible(((int) 1690933937309752327L ^ 0x1c07) != 0);
    }

    @Override
    public final void enter(PhysicsComponent state) {
        Unit body = (Unit) state;
        // The flag here is false, since a value XORed with itself is zero.
        body.animation.play(strings[0x4d3f ^ 0x4d36], (0x4210 ^ 0x4210) != 0, 1.0f);
        // The overlay is reset before the new overlay name is initialized on it.
        body.overlay.reset();
        body.overlay.init(strings[0x405 ^ 0x40f], ((int) 6530523375868059145L ^ 0x1e09) != 0, 1.0f);
        // Announces entry to listeners along with the unit's current position.
        com.game.core.util.Events.post(strings[0x70a0 ^ 0x70ab], body.getPosition());
    }

    public static void initIv() {
        // Must run before initStrings, because each decrypt call there takes ivBytes as its IV.
        ivBytes = new byte[(int) 5367155419875647442L ^ 0x1fc2];
        ivBytes[(int) -4723567348097734323L ^ 0x294f] = (byte) (0x78ae ^ (int) -4323614319842395918L);
        ivBytes[(int) -3326635016099722958L ^ 0x932] = (byte) (0xffff9e6c ^ 0x61d7);
        ivBytes[(int) 1453660925763541985L ^ 0x5beb] = (byte) ((int) 5876647362767647812L ^ 0x7466);
        ivBytes[(int) -7658298559921359390L ^ 0x75ea] = (byte) ((int) -4513399604573604129L ^ 0xffff891f);
        ivBytes[0x6cfa ^ 0x6cf3] = (byte) (0x553f ^ 0x556b);
        ivBytes[(int) -5752646816503951114L ^ 0x10f8] = (byte) ((int) 7519506966629069729L ^ 0xffffcc5d);
        ivBytes[0x2301 ^ 0x230d] = (byte) ((int) 6575774842061091554L ^ 0x72bc);
        ivBytes[0x187e ^ (int) -2139230048001976197L] = (byte) (0xffffe5b0 ^ (int) 2917053869462657629L);
        ivBytes[0xeb5 ^ 0xeb8] = (byte) (0x235f ^ (int) -3794620210359557266L);
        ivBytes[0x1fea ^ 0x1fe1] = (byte) (0xfffffffd ^ (int) -3150758708078706623L);
        ivBytes[0x461f ^ (int) -3540741820159867362L] = (byte) (0xa41 ^ (int) 2262747234351188543L);
        ivBytes[(int) 85401881332973309L ^ 0x7efb] = (byte) (0xffffa9eb ^ 0x567f);
        ivBytes[0x7f90 ^ (int) -4326964780880330849L] = (byte) ((int) 3750884932046582511L ^ 0x72d6);
        ivBytes[0x257 ^ 0x250] = (byte) (0xffffd758 ^ (int) 5013508452673136810L);
        ivBytes[(int) 1438513052851900277L ^ 0xf76] = (byte) (0xffffa42a ^ (int) 5770167847825202049L);
        ivBytes[0x5c61 ^ 0x5c65] = (byte) ((int) 8795882500091048444L ^ 0x71df);
    }

    // Decodes the Base64 input, takes the salt from its head and decrypts the rest with a password-derived AES key.
    public static String decrypt(String encoded, String password, byte[] iv) {
        // Empty input returns at once, before Base64 decoding or key derivation.
        if (encoded.isEmpty()) return "";
        try {
            byte[] data = Base64.getDecoder().decode(encoded);
            // Salt starts from fixed bytes; the first arraycopy below then writes bytes from the
            // head of data into it.
            byte[] salt = new byte[0x3d23 ^ (int) 7064559368934538547L];
            salt[0x19fd ^ (int) 7199394429763852788L] = (byte) (0xffffa7c0 ^ 0x5848);
            salt[0x38f5 ^ (int) -2963605430846080781L] = (byte) ((int) 2488871820762041345L ^ 0x4c0d);
            salt[(int) -5860757156298479223L ^ 0x2988] = (byte) (0xffff8c64 ^ 0x73eb);
            salt[(int) -2534770130504618112L ^ 0x6f8d] = (byte) (0xffffd883 ^ (int) -3207580214871709941L);
            salt[(int) 6593954583926551573L ^ 0x341b] = (byte) (0xffffbb12 ^ (int) 7457032887737533672L);
            salt[0x40b2 ^ 0x40b5] = (byte) (0xffffa197 ^ 0x5e39);
            salt[0x6475 ^ 0x6475] = (byte) ((int) -5560242422060920357L ^ 0x518f);
            salt[0x259b ^ (int) 877022628102022552L] = (byte) (0x7219 ^ (int) 6989981659886023202L);
            salt[0x15bb ^ 0x15b3] = (byte) (0xfffff3fa ^ (int) 7360966392155212863L);
            salt[0x4e98 ^ 0x4e9a] = (byte) (0xffff9d08 ^ (int) -6488871079384161585L);
            salt[0x1223 ^ (int) 890199506161766952L] = (byte) ((int) -544662541020683374L ^ 0xffffdc05);
            salt[(int) -2444235539914659604L ^ 0x68e3] = (byte) ((int) 7006742288722319860L ^ 0x599e);
            salt[(int) 2362452284492760847L ^ 0x4705] = (byte) (0x6f68 ^ (int) -830882004894453902L);
            salt[(int) 7951332693784921943L ^ 0x75b] = (byte) ((int) -2243004373498058910L ^ 0xffffd895);
            salt[0x2b2a ^ 0x2b2f] = (byte) ((int) -991666832924467945L ^ 0xffffe2b2);
            // The ciphertext is data minus a fixed-size header; input shorter than that header
            // gives a negative size, and the NegativeArraySizeException is caught below.
            byte[] cipherText = new byte[data.length - ((int) -3842689750624337936L ^ 0x7fd0)];
            System.arraycopy(data, 0x6333 ^ (int) 3375896268055274291L, salt, 0x390a ^ (int) 6635509745430051082L, (int) 495704397792178419L ^ 0x70e3);
            System.arraycopy(data, (int) 2574166332207561985L ^ 0x7d21, cipherText, (int) 1040650054467065975L ^ 0x1877, data.length - (0x3fc5 ^ 0x3fe5));
            // PBEKeySpec takes the password, salt, iteration count and key length in bits, in that
            // order; the derived key's raw bytes are then rewrapped as an AES key.
            SecretKey secKey = SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 0x6e59 ^ 0x6bfb, (int) 8807279775631547142L ^ 0x1a06));
            SecretKeySpec secretKeySpec = new SecretKeySpec(secKey.getEncoded(), "AES");
            Cipher cipher = Cipher.getInstance("");
            // The cipher mode comes from a constant expression, and the IV is the caller's array.
            cipher.init((int) 4106554549672611766L ^ 0xfb4, secretKeySpec, new IvParameterSpec(iv));
            return new String(cipher.doFinal(cipherText), "");
        } catch (Throwable th) {
            // Any failure, checked or not, leaves as the original throwable; the throw keyword
            // only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(th);
        }
    }

    public static void initStrings() {
        strings = new String[0x5674 ^ (int) -5944497628317198728L];
        strings[0x4de7 ^ 0x4dec] = decrypt("", "", ivBytes);
        strings[0x71ae ^ (int) -4693423476613025362L] = decrypt("", "", ivBytes);
        strings[0xf92 ^ 0xf95] = decrypt("", "", ivBytes);
        strings[(int) 6361298499014754386L ^ 0x5b] = decrypt("", "", ivBytes);
        strings[0x7911 ^ (int) 3518918979659790608L] = decrypt("", "", ivBytes);
        strings[(int) 6332713438665531570L ^ 0x60b7] = decrypt("", "", ivBytes);
        strings[(int) 2292113733935181657L ^ 0x2f53] = decrypt("", "", ivBytes);
        strings[0x6fd ^ 0x6f9] = decrypt("", "", ivBytes);
        strings[(int) 3207921458613327719L ^ 0x1761] = decrypt("", "", ivBytes);
        strings[(int) 3842166662262429034L ^ 0x1568] = decrypt("", "", ivBytes);
        strings[(int) 686386884011634091L ^ 0x2da8] = decrypt("", "", ivBytes);
        strings[0x2fc2 ^ 0x2fca] = decrypt("", "", ivBytes);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown without
        // wrapping.
        throw (T) thrown;
    }

    static {
        // Order matters: initIv, then initStrings, then INSTANCE. A failure here leaves the class
        // uninitialized, and the JVM reports it as ExceptionInInitializerError or as the original
        // Error.
        try {
            initIv();
            initStrings();
            INSTANCE = new StateRefresher();
        } catch (Throwable th) {
            throw th;
        }
    }
}
