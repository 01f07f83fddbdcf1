/*
 * Draws a sprite actor on top of a nine-patch background whose name comes from a table of strings
 * decrypted when the class loads. The static block first fills an initialization vector and then
 * decrypts each table entry with a password-derived AES key, so the vector must exist before any
 * decryption runs. Each instance reads that table in its field initializer, and class
 * initialization always finishes before a constructor executes. Decryption failures are rethrown
 * unwrapped and abort class initialization.
 */
package com.ui.button;

import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.Anchor;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class SecureButton extends SpriteActor
{

    private NinePatchCache skin = NinePatchCache.get(decryptedStrings[(int)(-8671728833948275793L) ^ 0x2bae], (int)(7717284687281927357L) ^ 0x34b7);
    private ParentFirstVisibilityActor panel;
    
    /**
     * Initialization vector passed to {@link #decrypt}.
     */
    public static byte[] cipherData;

    static
    {
        // Must run before initDecryptedStrings, since each decrypt call there passes cipherData as
        // its vector; swapping the two calls would hand decrypt a null vector.
        initCipherData();  // initialization vector
        
        initDecryptedStrings();  // string decryption
    }
    
    SecureButton(ParentFirstVisibilityActor panel, SpriteRenderer renderer)
    {
        super(renderer);
        this.panel = panel;
    }

    @Override
    public final void draw(Batch batch, float parentAlpha)
    {
        // The skin is drawn first across the actor's full bounds, so super.draw paints the sprite
        // over it rather than under it.
        renderer.draw(skin, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);

        super.draw(batch, parentAlpha);
    }
    
    /**
     * Fills {@link #cipherData}.
     */
    public static void initCipherData()
    {
        // A fresh array replaces any earlier one on each call, so calling this again resets the
        // vector.
        cipherData = new byte[((int)(-519340388801037868L) ^ 0x39c4)];

        cipherData[((int)(6255725595833947496L) ^ 0x5562)] = (byte)((int)(1631324137748169238L) ^ 0xfffffdfc);
        cipherData[(0x4e40 ^ 0x4e49)] = (byte)(0xfffff4ea ^ 0xb53);
        cipherData[(0x70f9 ^ 0x70f8)] = (byte)((int)(-7731127551560493684L) ^ 0xffffaa17);
        cipherData[((int)(-5682381954700276773L) ^ 0xbd5)] = (byte)((int)(-8418236453934333748L) ^ 0xdc);
        cipherData[((int)(138676501053711925L) ^ 0x2632)] = (byte)(0x6a67 ^ 0x6a5a);
        cipherData[((int)(5096218845505406608L) ^ 0x4696)] = (byte)(0x28f0 ^ 0x28f5);
        cipherData[(0xd89 ^ 0xd89)] = (byte)((int)(234781123060709913L) ^ 0xffffc5b3);
        cipherData[((int)(3313009876598292252L) ^ 0x7f14)] = (byte)((int)(5624638868184636417L) ^ 0xffffe3c2);
        cipherData[(0x74fd ^ 0x74f6)] = (byte)((int)(-7773935576499085781L) ^ 0x1e33);
        cipherData[(0x4715 ^ 0x4710)] = (byte)(0x7c6c ^ 0x7c24);
        cipherData[((int)(-6055907138650235202L) ^ 0x1eb2)] = (byte)((int)(-7228735975587824772L) ^ 0x3b21);
        cipherData[((int)(-2295303009145436747L) ^ 0x45b8)] = (byte)(0x1c65 ^ 0x1c53);
        cipherData[((int)(1760535806486798246L) ^ 0x5fa9)] = (byte)(0xffffbb21 ^ 0x44af);
        cipherData[((int)(7895038089284828872L) ^ 0x3ecb)] = (byte)((int)(1160700265905547953L) ^ 0xffff950f);
        cipherData[((int)(-8891662663088590713L) ^ 0x3083)] = (byte)((int)(-5356981282301516746L) ^ 0xffff9b90);
        cipherData[((int)(-5613118331377680317L) ^ 0x41)] = (byte)((int)(1654905952039618876L) ^ 0x493f);
    }

    /**
     * Decrypts a Base64 input that carries its salt ahead of the AES payload.
     * 
     * @param cipherTextBase64 Base64 encoded text
     * @param passwordString Passphrase text string
     * @param initializationVector Initialization vector
     */
    public static String decrypt(String cipherTextBase64, String passwordString, byte[] initializationVector)
    {
        if (cipherTextBase64.isEmpty()) return "";
        try {
            // Decode the input
            byte[] full = Base64.getDecoder().decode(cipherTextBase64);

            // Placeholder salt
            byte[] salt = new byte[((int)(-2685040522111737236L) ^ 0x227c)];

            // The payload takes everything after the salt prefix, so input shorter than that
            // prefix yields a negative size and throws, which the catch rethrows.
            byte[] payload = new byte[full.length - (0x6b0b ^ 0x6b2b)];

            // Split the input into salt and payload
            System.arraycopy(full, (0x2434 ^ (int)(6760361262153999412L)), salt, (0x48d3 ^ 0x48d3), (int)(-3692176581695870066L) ^ 0x6b9e);
            System.arraycopy(full, ((int)(4168221144647757239L) ^ 0x6d97), payload, ((int)(2384786986310311029L) ^ 0x1c75), full.length - ((int)(2556033306701350536L) ^ 0x46a8));

            // Derive the AES key from the password
            PBEKeySpec spec = new PBEKeySpec(passwordString.toCharArray(), salt, (0x6299 ^ (int)(250691296832808169L)),
                    ((int)(-6499686696093717986L) ^ 0x6b1e));

            SecretKeyFactory skf = SecretKeyFactory.getInstance("");

            byte[] key = skf.generateSecret(spec).getEncoded();

            SecretKeySpec secret = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("");

            // The caller's vector is used as is, so the same vector must accompany the text it was
            // encrypted with.
            cipher.init(((int)(8804275368698579752L) ^ 0xb2a), secret, new IvParameterSpec(initializationVector));

            byte[] output = cipher.doFinal(payload);

            return new String(output, "");
        } catch (Throwable e) {
            // Checked exceptions such as key or padding errors leave through here unwrapped, even
            // though decrypt declares none.
            throw rethrow(e);
        }
    }
        
    /**
     * Strings decrypted when the class is loaded.
     */
    public static String[] decryptedStrings;

    /**
     * The field declaration has no initializer, so nothing resets this table after the static
     * block fills it.
     */
    public static void initDecryptedStrings()
    {
        decryptedStrings = new String[(int)(-433156685981270826L) ^ 0x3cd4];
        
        decryptedStrings[((int)(-7201633499294457674L) ^ 0x20b7)] = decrypt("", "", cipherData);

        decryptedStrings[(0x6e6c ^ 0x6e6c)] = decrypt("", "", cipherData);
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Type erasure makes this cast unchecked, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(e) to satisfy
        // flow analysis.
        throw (T) thrown;
    }
    
}
