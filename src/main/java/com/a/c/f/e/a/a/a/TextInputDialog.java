/*
 * Builds a modal dialog that shows a message, one text field and submit and cancel buttons. `open`
 * sets up the field and stores a `SubmitListener`, then gives the field keyboard focus. Pressing
 * Enter or the submit button passes the field text to that listener and closes the dialog; cancel
 * closes it without calling the listener. When the class loads, a static block fills a 16-byte IV
 * and decrypts six strings; the title texture and both button labels are looked up from those
 * strings.
 */
package com.a.c.f.e.a.a.a;

import com.app.ui.fonts.FontRegistry;
import com.game.core.WorldConstants;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.a.a.c.TextureLoader;
import com.app.game.client.fonts.FontLoader;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.github.tommyettinger.textra.TextraLabel;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class TextInputDialog
        extends Panel {

	/**
	 * Static initialization finishes before any instance field initializer runs, so
	 * `decryptedStrings` is already filled when this lookup happens.
	 */
	private TextureRegion titleText = TextureLoader.load(decryptedStrings[3]);
	private TextraLabel messageLabel;
	private Color accentColor = new Color(0.54509807f, 0.30588236f, 0.13725491f, 1.0f);
	/**
	 * Replaced on each `open` call and never cleared, so a later submit without a new `open`
	 * reaches the previous listener.
	 */
	private SubmitListener screen;
	private TintedButton submitButton;
	private PlaceholderLabel hintLabel;

	public TextInputDialog(SpriteRenderer guiRenderer) {
		// The child positions below fit a 538-wide panel: the label spans 35 to 503, and the two
		// 169-wide buttons at 97 and 274 sit on either side of a centre near 269.
		super(guiRenderer, null, WorldConstants.scaledWidth / 2.0f, WorldConstants.scaledHeight / 4.0f, 1, 538, 340);

		// The anonymous listeners need this alias because `this` inside them would refer to the
		// listener itself.
		final TextInputDialog dialog = this;

		dialog.messageLabel = new TextraLabel("", FontLoader.getFontWithLineHeight(FontRegistry.labelFont, 30, 1.5f));
		dialog.messageLabel.setAlignment(Align.top);
		dialog.messageLabel.setSize(468, 82);
		dialog.messageLabel.setPosition(35, 225);
		dialog.addActor(dialog.messageLabel);

		// This 297-wide box at x 121 is centred near 269, like the buttons; the 10-unit padding
		// shrinks the area the field grows into.
		Table input = new SpriteActor(dialog.renderer).pad(10);
		input.add(hintLabel = new PlaceholderLabel("", dialog.renderer)).grow();
		input.setSize(297, 60);
		input.setPosition(121, 160);
		dialog.addActor(input);

		// Returning true consumes Enter so that it triggers only a submit; any other key returns
		// false and is left for other handlers.
		dialog.hintLabel.addListener(new InputListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if (keycode == Input.Keys.ENTER || keycode == Input.Keys.NUMPAD_ENTER) {
					dialog.submit();
					return true;
				}
				return false;
			}
		});

		submitButton = new TintedButton(dialog, decryptedStrings[4], dialog.renderer);
		submitButton.setSize(169, 63);
		submitButton.setPosition(97, 79);
		dialog.addActor(submitButton);
		submitButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				dialog.submit();
			}
		});
		Actor cancel = new com.a.c.f.e.a.a.PressableButton(dialog, decryptedStrings[5], dialog.renderer);
		cancel.setSize(169, 63);
		cancel.setPosition(274, 79);
		dialog.addActor(cancel);
		// Cancel only closes the dialog, so the listener is never told about the abandoned input.
		cancel.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				dialog.close();
			}
		});
	}

	public static interface SubmitListener {
		public void onSubmit (String value);
	}

	/**
	 * Returns the submit button, not the message label.
	 */
	public final Button getMessageLabel() {
		return submitButton;
	}

	public final void setMessage(String response) {
		hintLabel.setText(response);
		// Moves the cursor to the end of the new text; `response` must not be null because its
		// length is read.
		hintLabel.setCursorPosition(response.length());
	}

	/** Shows the dialog. */
	public final void open (String message, boolean isPassword, TextField.TextFieldFilter theme, String hint, SubmitListener screen) {
		// Concatenating with an empty string turns a null message into the text "null" instead of
		// passing null to the label.
		messageLabel.setText("" + message);
		this.screen = screen;
		hintLabel.setPasswordMode(isPassword);
		hintLabel.setPasswordCharacter('*');
		hintLabel.setText(hint);
		// The hint is real field text, not a placeholder, so it is submitted as-is if the user
		// does not edit it.
		hintLabel.setCursorPosition(hintLabel.getText().length());
		hintLabel.setTextFieldFilter(theme);
		// `getStage()` must return a stage here, so the dialog has to be added to one before
		// `open` is called.
		getStage().setKeyboardFocus(hintLabel);

		setVisible(true);
	}

	public final void open (String message, TextField.TextFieldFilter theme, String hint, SubmitListener screen) {
		open(message, false, theme, hint, screen);
	}

	/**
	 * The listener receives the text before `close` runs; when no listener is set, the dialog just
	 * closes.
	 */
	private void submit () {
		if (screen != null) screen.onSubmit(hintLabel.getText());
		close();
	}

	@Override
	protected final boolean isModal() {
		return true;
	}

	@Override
	protected final void drawTitle() {
		renderer.draw(titleText, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
	}

	// Input field; draws its text slightly lower
	private final class PlaceholderLabel extends TextField {
		public PlaceholderLabel(String text, SpriteRenderer renderer) {
			super(text, new TextFieldStyle(FontLoader.applyStyle(FontRegistry.bodyFont, 22f), Color.WHITE, null, null, null));
		}

		@Override
		protected final void drawText(Batch batch, BitmapFont font, float x, float y) {
			// Shifts the text baseline 5 units down from where the stock field would draw it.
			super.drawText(batch, font, x, y - 5);
		}
	}


	// Decrypt Strings

	public static byte[] cipherBytes;
	public static String[] decryptedStrings;

	static {
		// This order matters because `initDecryptedStrings` passes `cipherBytes` in as the IV.
		initCipherBytes();
		initDecryptedStrings();
	}

	public static void initCipherBytes() {
		// Each index from 0 to 15 is assigned exactly once, though not in order.
		cipherBytes = new byte[0x10];
		cipherBytes[0x7] = (byte) 0x06;
		cipherBytes[0x5] = (byte) 0x73;
		cipherBytes[0x2] = (byte) 0x33;
		cipherBytes[0xa] = (byte) 0x3e;
		cipherBytes[0xd] = (byte) 0xa1;
		cipherBytes[0xe] = (byte) 0x58;
		cipherBytes[0xf] = (byte) 0xcc;
		cipherBytes[0xc] = (byte) 0xd9;
		cipherBytes[0x6] = (byte) 0x5d;
		cipherBytes[0x8] = (byte) 0xd2;
		cipherBytes[0x3] = (byte) 0x4d;
		cipherBytes[0xb] = (byte) 0x72;
		cipherBytes[0x9] = (byte) 0x31;
		cipherBytes[0x1] = (byte) 0x42;
		cipherBytes[0x4] = (byte) 0x5e;
		cipherBytes[0x0] = (byte) 0x70;
	}

	/**
	 * An empty input returns "" early; any other input must decode to at least 32 bytes, or
	 * building `encryptedText` fails and the error is rethrown.
	 */
	public static String decryptString(String encrypted, String key, byte[] cipherBytes) {
		if (encrypted.isEmpty()) return "";
		try {
			// Decode the entire encrypted string (Base64)
			byte[] encryptedData = Base64.getDecoder().decode(encrypted);

			// The salt is read from the first 16 bytes of the data
			byte[] saltBytes = new byte[16];

			// The ciphertext starts at byte 32
			byte[] encryptedText = new byte[encryptedData.length - 32];
			System.arraycopy(encryptedData, 0, saltBytes, 0, 16);
			// Bytes 16 to 31 are skipped; only the salt and the bytes from offset 32 onward are
			// used.
			System.arraycopy(encryptedData, 32, encryptedText, 0, encryptedData.length - 32);

			// Derive the key from the password and the salt
			PBEKeySpec keySpec = new PBEKeySpec(key.toCharArray(), saltBytes, 0x608, 0x100);
			byte[] derivedKeyBytes = SecretKeyFactory.getInstance("").generateSecret(keySpec).getEncoded();
			SecretKeySpec secret = new SecretKeySpec(derivedKeyBytes, "AES");

			// Decrypt the text
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secret, new IvParameterSpec(cipherBytes));
			byte[] plaintext = cipher.doFinal(encryptedText);

			String decryptedText = new String(plaintext, "");
			return decryptedText;
		} catch (Throwable e) {
			// Every failure, checked or not, leaves unwrapped; the `throw` keyword only satisfies
			// the compiler, since `sneakyThrow` never returns.
			throw sneakyThrow(e);
		}
	}

	public static void initDecryptedStrings() {
		// This class reads slots 3, 4 and 5, for the title texture, the submit label and the
		// cancel label.
		decryptedStrings = new String[0x6];
		decryptedStrings[0x0] = decryptString("",
				"",
				cipherBytes);
		decryptedStrings[0x1] = decryptString("",
				"",
				cipherBytes);
		decryptedStrings[0x2] = decryptString("",
				"",
				cipherBytes);
		decryptedStrings[0x3] = decryptString("",
				"",
				cipherBytes);
		decryptedStrings[0x4] = decryptString("",
				"",
				cipherBytes);
		decryptedStrings[0x5] = decryptString("",
				"",
				cipherBytes);
	}

	// Rethrows any throwable without wrapping it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Generic casts are erased at run time, so this cast never fails and the original
		// throwable propagates as a checked exception without being declared.
		throw (T) thrown;
	}

}
