/*
 * Lays out a menu page of three fixed-size buttons and a title, taking every label from a string
 * table decrypted once when the class loads. The first two buttons share one spot, and onHidden
 * shows one of them by GameState.active; draw picks its title by the same flag. The static
 * initializers run in source order, so the IV bytes are set before decodeStrings uses them. The
 * table exists before any constructor or draw reads it.
 */
package com.a.c.f.e.a.a.a.t.a;

import com.game.client.GameState;
import com.app.ui.fonts.FontRegistry;
import com.a.c.f.e.ParentFirstVisibilityActor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.Palette;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.Base64;

/** The menu's button page: continue (while a game is active) or reset, and the button to the results page. */
public class ButtonScreen extends ParentFirstVisibilityActor {

    /**
     * The renderer is used both to build the buttons and to draw the title text.
     */
    SpriteRenderer rowPool;
    final ScreenNavigator game;

    public ButtonScreen(SpriteRenderer dispatchRowPool, ScreenNavigator game) {
        super(dispatchRowPool);
        this.game = game;
        this.rowPool = dispatchRowPool;
        setFillParent(true);

        // Each button's label is taken from a fixed index of the decoded table: 6, 7 and 8 for the
        // three buttons.
        glowButton = new GlowButton(this, decodedStrings[6], this.rowPool);

        glowButton.setSize(169, 63);
        glowButton.setPosition(371, 418);

        addActor(glowButton);
        
        glowButton.addListener(new DecryptingClickListener(this));

        // This button goes at the same size and position as the glow button, so the two overlap
        // exactly.
        styledButton = new StyledButton(this, decodedStrings[7], this.rowPool);

        styledButton.setSize(169, 63);
        styledButton.setPosition(371, 418);

        addActor(styledButton);

        styledButton.addListener(new ResetClickListener(this));

        textButton = new TextButton(this, decodedStrings[8], this.rowPool);

        textButton.setSize(169, 63);
        // It sits beside that pair: 548 = 371 + 169 + 8, which leaves an 8-unit gap after the
        // shared spot.
        textButton.setPosition(548, 418);

        addActor(textButton);

        textButton.addListener(new OpenScreenListener(this));

    }

    // The glow and styled buttons share one spot; only one of them is shown, depending on the state flag.
    @Override
    public final void onHidden() {
        glowButton.setVisible(GameState.active);
        styledButton.setVisible(!GameState.active);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // The children are drawn first, so the title text lands on top of them.
        super.draw(batch, parentAlpha);

        // The title is drawn at an offset from the page's own position, so it moves with the page.
        // The flag is read every frame, so the text follows GameState.active without any refresh.
        rowPool.drawText(
                FontRegistry.titleFont,
                          (GameState.active ? decodedStrings[9] : decodedStrings[10]),
                getX() + 543,
                getY() + 507,
                Palette.textColor,
                30,
                decodedStrings[11]);
    }

    private GlowButton glowButton;
    private StyledButton styledButton;
    private TextButton textButton;

    /**
     * These 16 bytes are passed as the IV to every decrypt call.
     */
    public static byte[] encryptedData;

    static {
        initEncryptedData();
    }

    public static void initEncryptedData() {
        // Each index from 0 to 15 is assigned exactly once, in shuffled order, so the order of the
        // statements has no effect.
        encryptedData = new byte[16];
        encryptedData[13] = (byte) 80;
        encryptedData[1] = (byte) -88;
        encryptedData[12] = (byte) 5;
        encryptedData[9] = (byte) 80;
        encryptedData[3] = (byte) -16;
        encryptedData[0] = (byte) 22;
        encryptedData[11] = (byte) -124;
        encryptedData[15] = (byte) 127;
        encryptedData[5] = (byte) -94;
        encryptedData[7] = (byte) 80;
        encryptedData[2] = (byte) -105;
        encryptedData[4] = (byte) 32;
        encryptedData[10] = (byte) -14;
        encryptedData[14] = (byte) -124;
        encryptedData[8] = (byte) 71;
        encryptedData[6] = (byte) -124;
    }

    /**
     * Each of the twelve entries, 0 to 11, is assigned once. Every call shares encryptedData as
     * its IV.
     */
    public static void decodeStrings() {
        decodedStrings = new String[12];
        decodedStrings[3] = decrypt("", 
            "", encryptedData);

        decodedStrings[9] = decrypt("", 
            "", encryptedData);

        decodedStrings[4] = decrypt("", 
            "", encryptedData);

        decodedStrings[10] = decrypt("", 
            "", encryptedData);

        decodedStrings[7] = decrypt("", 
            "", encryptedData);

        decodedStrings[0] = decrypt("", 
            "", encryptedData);

        decodedStrings[8] = decrypt("", 
            "", encryptedData);

        decodedStrings[2] = decrypt("", 
            "", encryptedData);

        decodedStrings[6] = decrypt("", 
            "", encryptedData);

        decodedStrings[5] = decrypt("", 
            "", encryptedData);

        decodedStrings[11] = decrypt("", 
            "", encryptedData);

        decodedStrings[1] = decrypt("", 
            "", encryptedData);

    }

    public static String[] decodedStrings;

    static {
        decodeStrings();
    }

    /**
     * Returns the decrypted text of a Base64 blob laid out as salt, then skipped bytes, then
     * ciphertext. The salt argument serves as the password for the key derivation, and the key
     * argument only supplies the IV. Empty input returns "" without touching the cipher.
     */
    public static String decrypt(String encrypted, String salt, byte[] key) {
        if (encrypted.isEmpty()) return "";
        try {
            // Invalid Base64 throws here, and input shorter than 32 bytes fails when the data
            // array is allocated. Either way, the throwable reaches the caller through rethrow.
            byte[] decoded = Base64.getDecoder().decode(encrypted);
            // placeholder salt; overwritten below by the salt stored at the start of the input
            byte[] iv = new byte[16];
            
            // input layout: 16-byte salt, 16 skipped bytes, then the ciphertext
            byte[] data = new byte[decoded.length - 32];
            System.arraycopy(decoded, 0, iv, 0, 16);
            System.arraycopy(decoded, 32, data, 0, decoded.length - 32);

            // The key is derived with 1366 iterations and a length of 256 bits, and then used as
            // an AES key.
            javax.crypto.spec.PBEKeySpec spec = new javax.crypto.spec.PBEKeySpec(salt.toCharArray(), iv, 1366, 256);

            javax.crypto.SecretKeyFactory factory = javax.crypto.SecretKeyFactory.getInstance("");

            byte[] keyBytes = factory.generateSecret(spec).getEncoded();

            javax.crypto.spec.SecretKeySpec secretKey = new javax.crypto.spec.SecretKeySpec(keyBytes, "AES");

            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, secretKey, new javax.crypto.spec.IvParameterSpec(key));

            byte[] decrypted = cipher.doFinal(data);

            return new String(decrypted, "");
        } catch (Throwable e) {
            // Checked exceptions from the crypto calls leave without being wrapped, even though
            // decrypt declares none.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so throwing a checked exception compiles here.
        // The RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
