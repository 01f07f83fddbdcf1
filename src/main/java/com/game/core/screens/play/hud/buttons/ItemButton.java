/*
 * Draws an 88-by-88 HUD button showing the current item and sends a network action when it is
 * clicked while no cooldown is running. The click handler and draw both read the shared static
 * cooldown timing in PhysicsWorld through remainingCooldown. That method turns the timing into a
 * fraction, which blocks clicks and sizes a black overlay. Texture names come from decodedStrings,
 * a static table filled at class load by decrypting entries with a password-derived AES key and
 * cipherBytes as the IV, so initCipherBytes must run before initStrings.
 */
package com.game.core.screens.play.hud.buttons;

import com.a.c.EncryptedPrefs;
import com.a.c.PhysicsWorld;
import com.app.ui.fonts.FontRegistry;
import com.a.c.c.j.Item;
import com.game.core.WorldConstants;
import com.a.a.c.Anchor;
import com.a.a.c.TextureLoader;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.a.a.c.SpriteRenderer;
import com.game.engine.gui.widgets.common.ThemedButton;
import com.game.client.net.NetHost;
import com.app.client.net.NetClient;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Square button that shows an item with its count and a cooldown overlay.
 * Clicking it sends an action while no cooldown is running.
 */
public final class ItemButton extends ThemedButton {

	/**
	 * Sprite tinted black and drawn over the button as the cooldown overlay.
	 */
	private Sprite rowPool;
	/**
	 * Item whose icon and count are drawn; when it or its definition is null, neither the icon,
	 * the count nor the overlay is drawn.
	 */
	private Item item;

	public ItemButton(SpriteRenderer renderer) {
		super(renderer);
		setSize(88, 88);
		// iOS uses a different offset from the right edge of the scaled width, while y stays at 25
		// on both branches.
		if (Gdx.app.getType() != Application.ApplicationType.iOS) {
			setPosition(WorldConstants.scaledWidth
                    - (0x737f ^ 0x71fa), 25, 0x746e ^ 0x747a);
		} else {
			setPosition(WorldConstants.scaledWidth
                    - (0x1099 ^ 0x126a), 25, (int) 6362526623438215727L ^ 0x1a3b);
		}
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				handleClick();
			}
		});
		// Built once per button and tinted black, so draw can reuse it every frame instead of
		// loading it again.
		rowPool = new Sprite(TextureLoader.load(decodedStrings[0x2311
                ^ 0x2313]));
		rowPool.setColor(Color.BLACK);
	}

	public void handleClick() {
		// Any positive fraction blocks the click, so nothing is sent until the cooldown has fully
		// run out.
		if (remainingCooldown() > 0)
			return;
		NetHost.getInstance()
                .sendAction(0xc64
                ^ (int) -6954264325305398176L);
	}

	public void setItem(Item item) {
		this.item = item;
	}

	public Item getItem() {
		return item;
	}

	/**
	 * Static, so it sends the current EncryptedPrefs.entryValue through NetClient without needing
	 * a button instance.
	 */
	public static void refreshPrefs() {
		NetClient.getInstance()
                .sendPair(EncryptedPrefs.entryValue,
                0x7672 ^ 0x7676);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// While this shared flag is set, the button draws nothing at all, not even its background.
		if (EncryptedPrefs.entryBuffer)
			return;
		// The tint set while the button is pressed also colors the background and icon until
		// resetColor below.
		if (isPressed())
			renderer.setColor(Color.LIGHT_GRAY);
		renderer.draw(TextureLoader.load(decodedStrings[(int) -3632946074991195467L
                ^ 0xab6]), getX(), getY(), getWidth(), getHeight(),
                Anchor.BOTTOM_LEFT);
		// Draw the item and its count
		if (item != null && item.definition != null) {
			renderer.draw(TextureLoader.load(item.definition.iconName),
                            getX() + getWidth() / 2f, getY() + getHeight() / 2f,
                            Anchor.CENTER);
			// The count is built by string concatenation and drawn centered horizontally, 10 units
			// above the bottom edge.
			renderer.drawText(
					FontRegistry.labelFont, "" + item.count,
					getX() + getWidth() / 2, getY() + 10,
                    Anchor.BOTTOM_CENTER,
                    20, Color.WHITE);
		}
		// Clears the pressed tint so it does not carry into the overlay or into other widgets
		// drawn with the same renderer.
		renderer.resetColor();

		// Draw the cooldown if one is active
		float percent = remainingCooldown();
		// The fraction is scaled to the 0 to 360 range before it is passed to the renderer, so a
		// quarter of the cooldown left passes 90.
		if (percent != 0f && item != null && item.definition != null) {
			renderer.draw(rowPool, getX(), getY(), getWidth(), getHeight(),
                    Anchor.BOTTOM_LEFT,
                    360 * percent);
		}
	}

	/**
	 * Returns the remaining cooldown as a fraction of its duration, or 0 if no
	 * cooldown is running.
	 */
	private static float remainingCooldown() {
		// For example, start 1000, duration 2000 and now 2500 leave 500 ms, giving 0.25; once now
		// passes 3000, the negative result is clamped to 0.
		long longest = PhysicsWorld.cooldownStart
                + PhysicsWorld.cooldownDuration
                - System.currentTimeMillis();
		if (longest < 0)
			longest = 0;
		return (float) longest / PhysicsWorld.cooldownDuration;
	}

    // ********************************** //
    // ****** Encrypted string table **** //
    // ********************************** //
    public static byte[] cipherBytes;
    /**
     * The constructor and draw index into this table for texture names; initStrings fills it.
     */
    public static String[] decodedStrings;

    static { initCipherBytes(); initStrings(); }

    public static void initCipherBytes() {
        // Each slot is then set from a constant, and the whole array later serves as the cipher IV
        // in decrypt.
        cipherBytes = new byte[0x50bd ^ (int) 3005580021675872429L];

        cipherBytes[(int)-7623831941292210382L ^ 0x473d] = (byte)((int)2908290890638310616L ^ 0x3c96);
        cipherBytes[0x71fe ^ (int)-2083807905978486273L] = (byte)(0x7ea1 ^ 0x7e97);
        cipherBytes[(int)8913167328116474900L ^ 0x418] = (byte)(0xffff855e ^ (int)320228363543280336L);
        cipherBytes[0x4906 ^ (int)-4445097504169506555L] = (byte)(0x3b39 ^ 0x3b1d);
        cipherBytes[(int)-5261647615514086919L ^ 0x71f3] = (byte)((int)-1594435926363205870L ^ 0xfffff0c2);
        cipherBytes[(int)-3104099119677829240L ^ 0xf88] = (byte)(0xffffabc8 ^ 0x540e);
        cipherBytes[0x3566 ^ 0x3563] = (byte)((int)6637988255092447489L ^ 0x194d);
        cipherBytes[(int)-4176005455044126753L ^ 0x57d9] = (byte)(0x3d31 ^ (int)-7148750941368337110L);
        cipherBytes[0x7531 ^ (int)2642125625501971775L] = (byte)(0xffff940f ^ (int)4151748055281986532L);
        cipherBytes[0x3746 ^ 0x374e] = (byte)(0x6285 ^ 0x62ba);
        cipherBytes[(int)-6563134267977599590L ^ 0x759d] = (byte)((int)5965913267263001793L ^ 0xffffab71);
        cipherBytes[0x53e3 ^ 0x53ea] = (byte)(0xffffcb9a ^ 0x3404);
        cipherBytes[0x496d ^ 0x496f] = (byte)(0x5ac1 ^ 0x5ae3);
        cipherBytes[0x85b ^ (int)-1909429467801974698L] = (byte)(0x7399 ^ 0x738e);
        cipherBytes[(int)5045214841850042540L ^ 0x18a8] = (byte)(0x552d ^ 0x554b);
        cipherBytes[0x6545 ^ 0x654e] = (byte)((int)6284979726188557994L ^ 0x36ea);
    }

    public static String decrypt(String b64In, String passphrase, byte[] cipherBytes) {
        // Empty input returns at once, skipping Base64 decoding and key derivation.
        if (b64In.isEmpty()) return "";
        try {
            byte[] encrypted = java.util.Base64.getDecoder().decode(b64In);

            // placeholder salt
            byte[] salt = new byte[(int)-3196464796559970018L ^ 0x710e];

            // The ciphertext is whatever follows the leading salt bytes, and the two copies below
            // split encrypted into those two parts.
            byte[] ciphertext = new byte[encrypted.length - ((int)-7330369320016382918L ^ 0x741a)];
            System.arraycopy(encrypted, 0x6057 ^ (int)8272374799011962967L, salt, 0x7735 ^ (int)4121195448939607861L, (int)6920230970092185456L ^ 0x6760);
            System.arraycopy(encrypted, (int)-7020136719760489600L ^ 0x3a0, ciphertext, 0x276a ^ 0x276a, encrypted.length - (0x527d ^ (int)-9084388303905467811L));

            // PBEKeySpec takes the password, salt, iteration count and key length, in that order.
            javax.crypto.spec.PBEKeySpec pbeKeySpec = new javax.crypto.spec.PBEKeySpec(
                    passphrase.toCharArray(),
                    salt,
                    0x321b ^ 0x3711,
                    0x6a41 ^ (int)3720046877882739521L
            );
            byte[] encodedKey = javax.crypto.SecretKeyFactory.getInstance("").generateSecret(pbeKeySpec).getEncoded();

            javax.crypto.spec.SecretKeySpec secretKeySpec = new javax.crypto.spec.SecretKeySpec(encodedKey, "AES");

            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("");
            // The first argument is the cipher mode, and every string shares the same IV, the
            // cipherBytes array.
            cipher.init(0x7cbf ^ (int)-5137795249917100867L, secretKeySpec, new javax.crypto.spec.IvParameterSpec(cipherBytes));

            // A bad key or bad padding makes doFinal throw, which the catch passes to rethrow.
            byte[] decryptedText = cipher.doFinal(ciphertext);

            return new String(decryptedText, "");
        } catch (Throwable t) { throw rethrow(t);}
    }

    public static void initStrings() {
        // The static block runs this after initCipherBytes, since every decrypt call reads
        // cipherBytes.
        decodedStrings = new String[(int)-6149099661161383755L ^ 0x38b1];
        decodedStrings[(int)3706768685839444384L ^ 0x69a0] = decrypt("",
                "", cipherBytes);
        decodedStrings[(int)-7237329964628957546L ^ 0x2694] = decrypt("",
                "", cipherBytes);
        decodedStrings[0x5385 ^ 0x5386] = decrypt("",
                "", cipherBytes);
        decodedStrings[0x45db ^ 0x45da] = decrypt("",
                "", cipherBytes);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions leave decrypt
        // without being declared, and this method never returns normally.
        throw (T) thrown;
    }
}
