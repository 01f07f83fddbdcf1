/*
 * A themed button that draws a texture whose name comes from a static table of strings decrypted
 * once when the class loads. The static initializer first fills cipherBytes, then initStrings
 * fills the table through decryptAes, passing cipherBytes as the initialization vector, so the
 * table is ready before any instance draws. decryptAes derives an AES key from a passphrase and
 * salt with a password-based key factory, then decrypts Base64 input whose leading bytes carry the
 * salt.
 */
package com.ui.button;

import com.game.engine.gui.widgets.common.ThemedButton;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedStringActor extends ThemedButton
{
    private Actor parent;

    /**
     * The sprite renderer goes to the base class, and draw later reaches it through the inherited
     * renderer field.
     */
    public EncryptedStringActor(Actor parent, SpriteRenderer spriteRenderer)
    {
        super(spriteRenderer);
        this.parent = parent;
    }

    @Override
    public final void draw( Batch batch, float parentAlpha )
    {
        // Loads the texture named by one decrypted table entry on each draw and stretches it over
        // the actor's current position and size, anchored at the bottom-left corner.
        renderer.draw( TextureLoader.load( decryptedStrings[ 0x5C29 ^ (int) 3526064911887129640L ] ), this.getX(), this.getY(), this.getWidth(), this.getHeight(), Anchor.BOTTOM_LEFT );
    }

    /**
     * Both decryptAes calls in initStrings receive this array as their initialization vector, so
     * it has to be filled before them.
     */
    public static byte[] cipherBytes;

    public static void initCipherBytes()
    {
        // The array length and every index and byte value below come from constant XOR expressions
        // worked out at run time; each (byte) cast keeps only the low eight bits of the result.
        cipherBytes = new byte[0x4123 ^ (int) -260850706964004557L];

        cipherBytes[0x4B99 ^ (int) 5776133961126267796L] = (byte) (0x883 ^ (int) 1990151441100048531L);
        cipherBytes[0x2D49 ^ (int) 1256940187972283717L] = (byte) (0x5BA2 ^ (int) -4794515083931657282L);
        cipherBytes[0x274F ^ 0x2746] = (byte) (0x4E36 ^ (int) 4839227763657297501L);
        cipherBytes[0x2E3D ^ (int) -5392243324578943428L] = (byte) (0xFFFFD490 ^ (int) -3709689023082517674L);
        cipherBytes[0x2A7E ^ (int) -4302613445888431491L] = (byte) (0xFFFFDCC4 ^ (int) -2187465043291921640L);
        cipherBytes[0x90E ^ (int) 463166116399679756L] = (byte) (0x6717 ^ (int) -5274252485534390479L);
        cipherBytes[0x498B ^ (int) 4018695835377224069L] = (byte) (0xFFFFA985 ^ 0x5636);
        cipherBytes[0x4359 ^ (int) 357520864494764889L] = (byte) (0x5185 ^ 0x51F8);
        cipherBytes[0x33A7 ^ 0x33AD] = (byte) (0x4C6C ^ (int) -669171967894467465L);
        cipherBytes[0x6804 ^ (int) -8993445940530485233L] = (byte) (0xFFFFBDCC ^ 0x426C);
        cipherBytes[0x1D3A ^ (int) 6961547279874399541L] = (byte) (0xFFFFFE61 ^ 0x1B3);
        cipherBytes[0x2264 ^ (int) -4180441932922609056L] = (byte) (0xFFFF8B20 ^ (int) 6915648321591735490L);
        cipherBytes[0x550E ^ (int) -5185082779716528885L] = (byte) (0xFFFF8FCA ^ (int) 1305354373592805469L);
        cipherBytes[0x414F ^ 0x4149] = (byte) (0xFFFF8BB0 ^ 0x7411);
        cipherBytes[0x5971 ^ 0x5976] = (byte) (0xD25 ^ (int) 246896839255657839L);
        cipherBytes[0x3AE4 ^ (int) 4863901526139091692L] = (byte) (0xFFFFB90F ^ (int) 1767438076629501574L);
    }

    /**
     * Empty input returns an empty string before the decoder or cipher is touched. Any other
     * failure, such as bad Base64 or a wrong key, reaches the caller as the original throwable
     * through rethrow.
     */
    public static String decryptAes( String ciphertext, String passphrase, byte[] initializationVector )
    {
        if (ciphertext.isEmpty()) return "";
        try
        {
            byte[] fullCipherText = Base64.getDecoder().decode( ciphertext );
            // The salt starts out filled with fixed bytes, but the first arraycopy below
            // overwrites its leading bytes with bytes from the decoded input.
            byte[] salt = new byte[0x72BB ^ 0x72AB];
            salt[0x195 ^ 0x195] = (byte) (0x779B ^ (int) -8001860432811755542L);
            salt[0x3AF4 ^ 0x3AF2] = (byte) (0xFFFFDDCD ^ (int) -8140170586040032655L);
            salt[0x361E ^ (int) 5549685319432943127L] = (byte) (0x4255 ^ (int) -1273407298743549436L);
            salt[0x6DE2 ^ (int) -7097981537416614429L] = (byte) (0xFFFF8143 ^ (int) 2451199369823682287L);
            salt[0x3D57 ^ (int) 7979782832031546714L] = (byte) (0xFFFFFC5A ^ (int) -6604873533254270007L);
            salt[0x6F6C ^ 0x6F66] = (byte) (0x546B ^ 0x5401);
            salt[0x3833 ^ (int) 2232713168000399415L] = (byte) (0xFFFFB43E ^ (int) -2768957371257435147L);
            salt[0x28A6 ^ (int) 7096776846334765230L] = (byte) (0x1735 ^ (int) 3929086788764702487L);
            salt[0x6E99 ^ (int) -5828052883009933674L] = (byte) (0xFFFFA22F ^ (int) 1483921349775744409L);
            salt[0x688F ^ 0x6888] = (byte) (0xFFFFC861 ^ 0x37B5);
            salt[0x2246 ^ (int) 8874651152327647813L] = (byte) (0x559B ^ (int) 2496619091360503205L);
            salt[0x7C2 ^ (int) 5402959989536982988L] = (byte) (0xFFFFE668 ^ (int) 5079450545857501573L);
            salt[0x17F8 ^ (int) 3298612544926652410L] = (byte) (0xFFFFD16A ^ (int) 1037842730698419922L);
            salt[0x1A78 ^ (int) -4875230292656252301L] = (byte) (0xFFFFBF1A ^ (int) -7560214666660527884L);
            salt[0x320A ^ (int) 9104364201094165007L] = (byte) (0xFFFFD680 ^ (int) -5350090917808166633L);
            // The decoded input starts with the salt; the remainder is the ciphertext.
            byte[] cipherText = new byte[fullCipherText.length - (0x565A ^ (int) 2042075620023752314L)];
            System.arraycopy( fullCipherText, 0x3D79 ^ 0x3D79, salt, 0x2AD5 ^ 0x2AD5, 0x6873 ^ (int) 4155813920432482403L );
            // Copies everything after the salt prefix. If the decoded input is shorter than that
            // prefix, the array size above is negative, and the resulting exception is rethrown by
            // the catch.
            System.arraycopy( fullCipherText, 0x3887 ^ (int) 1803169627551840423L, cipherText, 0x4614 ^ (int) -6934062817779628524L, fullCipherText.length - (0x7E86 ^ (int) -3983167195889762650L) );
            // The iteration count and key length in bits come from the constant expressions. The
            // derived bytes become the AES key directly, so that length must be one AES accepts.
            PBEKeySpec keySpec = new PBEKeySpec( passphrase.toCharArray(), salt, 0x7457 ^ 0x7102, 0x2BE5 ^ (int) 8025537045621385957L );
            SecretKeyFactory factory = SecretKeyFactory.getInstance( "" );
            byte[] keyBytes = factory.generateSecret( keySpec ).getEncoded();
            SecretKeySpec key = new SecretKeySpec( keyBytes, "AES" );
            Cipher cipher = Cipher.getInstance( "" );
            // The caller's initialization vector must match the one used when the text was
            // encrypted, or decryption fails or yields wrong bytes.
            cipher.init( 0x2D4F ^ (int) -690502841365680819L, key, new IvParameterSpec( initializationVector ) );
            byte[] plainText = cipher.doFinal( cipherText );
            return new String( plainText, "" );
        }
        catch ( Throwable e )
        {
            // rethrow always throws, so this throw is never reached; it only lets the method end
            // without a return value.
            throw rethrow( e );
        }
    }

    public static String[] decryptedStrings;

    public static void initStrings()
    {  
        // The size comes from a constant; initStrings fills two slots, and draw reads one of them.
        decryptedStrings = new String[0x92 ^ 0x90];
        decryptedStrings[0x4A79 ^ (int) 8473509556297681528L] = EncryptedStringActor.decryptAes( "", "", cipherBytes );

        decryptedStrings[0x340C ^ (int) -9154911340488281076L] = EncryptedStringActor.decryptAes( "", "", cipherBytes );
    }

    // Rethrows any throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T
    {
        // Because the cast to T is erased, checked exceptions pass through as they are.
        throw (T) thrown;
    }

    static 
    { 
        // Runs before initStrings because initStrings reads cipherBytes as the initialization
        // vector.
        EncryptedStringActor.initCipherBytes();

        EncryptedStringActor.initStrings();
    }
}
