/*
 * Draws a HUD progress bar with level text, shown only while the game's current screen is a
 * GameScreen. Each update() caches that screen in position and sets visibility, and draw() reads
 * the screen's progress for the bar fill and two labels. Texture names come from a static string
 * table built once at class load, where a 16-byte array serves as the IV for decrypting Base64
 * entries.
 */
package com.game.client.ui.hud.widget.bar;

import com.a.c.f.e.Updatable;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Align;
import com.game.client.MainGame;
import com.app.ui.fonts.FontRegistry;
import com.game.client.model.progress.LevelProgress;
import com.app.client.screen.game.GameScreen;
import com.game.core.WorldConstants;
import com.a.a.c.Anchor;
import com.a.a.c.SpriteRenderer;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.a.a.c.TextureLoader;
import com.game.engine.gui.widgets.common.SpriteActor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class StatusLabel extends SpriteActor implements Updatable {

	/**
	 * Background region, stretched over the whole widget bounds.
	 */
	private TextureRegion rowPool;

	/**
	 * Fill region, cropped horizontally to show progress.
	 */
	private TextureRegion titleText;

	/**
	 * Screen cached by update(); null means no GameScreen is active, so draw() does nothing.
	 */
	private GameScreen position;

	/**
	 * Four entries filled by initDecodedStrings; the constructor uses only indices 2 and 3, as
	 * texture names.
	 */
	public static 
String[] decodedStrings;
	/**
	 * Sixteen bytes passed as the IV to every decryptAes call; 16 is the AES block size.
	 */
	public static 
byte[] cipherBytes;

	// builds the IV first, then decrypts the string table with it
	static {
		initCipherBytes();
		initDecodedStrings();
	}

	public StatusLabel ( SpriteRenderer atlas ) {
		super(atlas);
		// The static initializer has already run before any constructor call, so both entries are
		// filled here.
		rowPool = TextureLoader.load(decodedStrings[2]);
		titleText = TextureLoader.load(decodedStrings[3]);
		setSize(356, 20);
		// Align.top makes the point the top-centre of the 356x20 box, 135 units below the top of
		// the scaled world.
		setPosition(WorldConstants.scaledWidth / 2.0F, WorldConstants.scaledHeight - 135, Align.top);
	}

	@Override
	public final void draw(Batch batch, float f) {
		// Guards against draw() running before the first update() or on another screen.
		if (this.position == null) {
			return;
		}

		renderer.drawRegion(rowPool, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);
		LevelProgress progress;
		// the filled part is cut to the current/total ratio
		renderer.drawRegion(titleText, getX() + 2.0F, getY() + 2.0F, Anchor.BOTTOM_LEFT, 0, 0, (int) (titleText.getRegionWidth() * ((float) (progress = this.position.progress).current / progress.total)), titleText.getRegionHeight());
		// Counts are centred inside the bar at size 14.
		renderer.drawText(FontRegistry.bodyFont, position.progress.current + "" + position.progress.total, getX() + getWidth() / 2.0F, getY() + getHeight() / 2.0F + 2.0F, Anchor.CENTER, 14.0F, Color.WHITE);
		// Level and title sit 12 units above the bar's top edge, anchored at their bottom centre,
		// at size 20.
		renderer.drawText(FontRegistry.bodyFont, "" + position.progress.level + "" + position.progress.title, getX() + getWidth() / 2.0F, getY() + getHeight() + 12.0F, Anchor.BOTTOM_CENTER, 20.0F, Color.WHITE);
	}

	@Override
	public final void update(float f) {
		// The screen is looked up again on every update, so switching screens hides or shows the
		// bar on the next frame.
		setVisible((this.position = MainGame.instance.getScreen() instanceof GameScreen ? (GameScreen) MainGame.instance.getScreen() : null) != null);
	}

	public static  void initCipherBytes(){
	    cipherBytes = new  byte[16];
	    cipherBytes[(int) 576841917766073951L ^ 0x7e5a] = (byte) ((int) 5081444862381805361L ^ 0x4f71);
	    cipherBytes[0x6999 ^ (int) -4750586265802348140L] = (byte) (0x333b ^ (int) 8449454960596235095L);
	    cipherBytes[(int) -5998507890036420112L ^ 0x51fb] = (byte) (0xffff80af ^ 0x7f51);
	    cipherBytes[0x2ee0 ^ 0x2ee8] = (byte) (0x413f ^ 0x414d);
	    cipherBytes[(int) 5156838284504086813L ^ 0x3912] = (byte) (0xfffff436 ^ 0xbd8);
	    cipherBytes[(int) -688245183216612461L ^ 0xb9a] = (byte) (0xffffa7c9 ^ 0x5850);
	    cipherBytes[(int) 3597354544297695244L ^ 0x5802] = (byte) (0x7f06 ^ 0x7f74);
	    cipherBytes[0x6dc1 ^ (int) -8692467259630654005L] = (byte) (0xffffb0ac ^ 0x4f24);
	    cipherBytes[0xa94 ^ (int) -6781620929362392425L] = (byte) ((int) 7677868015764911553L ^ 0x35ea);
	    cipherBytes[(int) -4071413698487381421L ^ 0x1253] = (byte) (0x6198 ^ (int) -1898685568456302115L);
	    cipherBytes[0x51ee ^ (int) -5924190065164004886L] = (byte) (0xffffe570 ^ 0x1a9a);
	    cipherBytes[0x2f82 ^ 0x2f84] = (byte) ((int) 6912225791002554427L ^ 0xffffcfa2);
	    cipherBytes[0x16a6 ^ (int) -5295002782506412374L] = (byte) (0x182 ^ (int) 5321013645616873862L);
	    cipherBytes[0x36e3 ^ 0x36e1] = (byte) (0x6911 ^ 0x6903);
	    cipherBytes[0x5b71 ^ 0x5b76] = (byte) (0xffffe934 ^ (int) -7361701583182096730L);
	    cipherBytes[0x611f ^ (int) -6052565091453214434L] = (byte) (0xffffb095 ^ 0x4f03);
	}

	// the decoded input holds the salt in its first 16 bytes; the ciphertext starts at byte 32
	public static  String decryptAes(String content, String pwd, byte[] array) {
		// Empty content returns at once, without Base64 decoding or key derivation.
		if (content.isEmpty()) return "";
	      try {
	          byte[] decoded = Base64.getDecoder().decode(content);
	          // placeholder salt; fully overwritten by the first 16 decoded bytes
	          byte[] salt = new byte[16];
	          // The input must decode to at least 32 bytes, or this array size is negative and the
	          // exception is rethrown.
	          byte[] cipherText = new byte[decoded.length - 32];
	          System.arraycopy(decoded, 0, salt, 0, 16);
	          System.arraycopy(decoded, 32, cipherText, 0, decoded.length - 32);
	          // Derives a 256-bit key from the password and salt with 1309 iterations.
	          PBEKeySpec spec = new PBEKeySpec(pwd.toCharArray(), salt, 1309, 256);
	          byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
	          SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
	          Cipher cipher = Cipher.getInstance("");
	          cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(array));
	          byte[] plain = cipher.doFinal(cipherText);
	          return new String(plain, "");
	      } catch (Throwable thrown) {
	          // Checked exceptions leave unchanged but undeclared; thrown during class
	          // initialization they surface as ExceptionInInitializerError.
	          throw rethrow(thrown);
	      }
	   }

	public static  void initDecodedStrings(){
	    // Each slot is decrypted independently, so the order of assignment does not matter.
	    decodedStrings = new  String[4];
	    decodedStrings[2] = decryptAes("",
	                                   "", cipherBytes);
	    decodedStrings[1] = decryptAes("",
	                                   "", cipherBytes);
	    decodedStrings[3] = decryptAes("",
	                                   "", cipherBytes);
	    decodedStrings[0] = decryptAes("",
	                                   "", cipherBytes);
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	    // The cast is erased at runtime, so the original throwable is thrown as is; the declared
	    // return type lets callers write throw rethrow(...).
	    throw (T) thrown;
	}
	
}
