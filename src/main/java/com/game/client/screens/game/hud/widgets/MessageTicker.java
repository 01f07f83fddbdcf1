/*
 * Shows queued text messages one at a time in a fixed bar near the top of the screen. The message
 * is scrolled in from the right, held, then scrolled out to the left. addMessage only enqueues.
 * update, called once per frame with the elapsed time, takes the next message from the queue and
 * steps a three-state scroll machine. draw paints the frame and then clips the label to the bar's
 * inner area. A static initializer fills a byte array and then a string table that the frame field
 * reads when each instance is built.
 */
package com.game.client.screens.game.hud.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Queue;
import com.game.client.MainGame;
import com.game.client.gui.panel.social.views.main.chat.view.ChatPanel;
import com.a.c.f.e.Updatable;
import com.game.core.WorldConstants;
import com.app.game.client.fonts.FontLoader;
import com.app.ui.fonts.FontRegistry;
import com.game.engine.gui.widgets.common.SpriteActor;
import com.a.a.c.Anchor;
import com.a.a.c.NinePatchCache;
import com.a.a.c.SpriteRenderer;
import com.github.tommyettinger.textra.TypingLabel;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

/**
 * Bar that scrolls queued messages in from the right, holds each one briefly
 * and then scrolls it out to the left.
 */
public final class MessageTicker extends SpriteActor implements Updatable {

	
    /**
     * Built from the static string table, which class initialization fills before any instance
     * field initializer runs.
     */
    private NinePatchCache frame = NinePatchCache.get(strings[1], 20);
    private TypingLabel label;

    private float margin = 10.0f;
    private float scrollSpeed = 250f;
    /**
     * Seconds spent in the paused state, reset to zero on each entry into state 1.
     */
    private float pauseTimer;
    private float pauseDuration = 1.0f;
    private byte state; // 0 = sliding in, 1 = paused, 2 = sliding out
    private String currentMessage;
    private Queue<String> pendingMessages = new Queue<String>();

    public MessageTicker(SpriteRenderer spriteRenderer) {
        super(spriteRenderer);

        // The label is not wrapped, so getPrefWidth is the full text width, and update uses that
        // width to decide when a message has fully left the bar.
        setSize(660, 60);
        setPosition(WorldConstants.scaledWidth / 2f,
                WorldConstants.scaledHeight - 185, Align.top);

        setTouchable(Touchable.enabled);
        label = new TypingLabel("", FontLoader.getFont(FontRegistry.bodyFont, 22));
        label.setAlignment(Align.topLeft);
        label.setWrap(false);
        addActor(label);

        addListener(new ClickListener() {
			@Override
			public final void clicked(InputEvent event, float x, float y) {
				MainGame.instance.getGameScreen().hudLayer.get(ChatPanel.class).setVisible(true);
			}
		});
        // Hidden until addMessage queues something, and hidden again by update once the queue
        // drains.
        setVisible(false);
    }

    /**
     * Draws the dialog onto the screen using the provided {@link Batch} and parent alpha.
     *
     * @param batch       the Batch used for drawing.
     * @param parentAlpha the alpha value of the parent for transparency effects.
     */
    @Override
    public final void draw(Batch batch, float parentAlpha) {
        // Nothing is drawn between messages, including the frame.
        if (currentMessage == null) return;

        renderer.draw(frame, getX(), getY(), getWidth(), getHeight(), Anchor.BOTTOM_LEFT);

        // The clip is inset by margin on both sides, so the label is only seen inside the bar
        // while it slides. endClip is called only when beginClip reported success.
        if (renderer.beginClip(getX() + margin, getY(), getWidth() - 2 * margin, getHeight())) {
            super.draw(batch, parentAlpha);
             renderer.endClip();
        }
    }

    /**
     * Queues a message to be displayed.
     *
     * @param text the message to be displayed.
     */
    public final void addMessage(String text) {
        pendingMessages.addLast(text);
        setVisible(true);
    }

    @Override
    public final void update(float delta) {
        if (currentMessage == null) {
            if (pendingMessages.isEmpty()) return;
            // Returns without moving the label, so a new message spends its first frame at its
            // start position.
            showMessage(pendingMessages.removeFirst());
            return;
        }

        switch (state) {
            case 0:
                // At 250 px/s, a label starting at x = 660 reaches margin 10 after 650 px, about
                // 2.6 s.
                label.moveBy(-scrollSpeed * delta, 0);
                if (label.getX() <= margin) {
                    // Clamping removes any overshoot from a large delta, so every message pauses
                    // at exactly the margin.
                    label.setX(margin);
                    pauseTimer = 0;
                    state = 1;
                }
                break;
            case 1:
                pauseTimer += delta;
                if (pauseTimer >= pauseDuration) {
                    state = 2;
                }
                break;
            case 2:
                label.moveBy(-scrollSpeed * delta, 0);
                // The message is finished once its right edge passes x = 0. For example, a 200 px
                // label starting at 10 needs 210 px, about 0.84 s.
                if (label.getX() <= -label.getPrefWidth()) {
                    currentMessage = null;
                    if (pendingMessages.isEmpty()) setVisible(false);
                    else showMessage(pendingMessages.removeFirst());
                }
                break;
        }
    }

    private void showMessage(String text) {
        currentMessage = text;
        label.setText(text);
        // pack sizes the label to its new text, which keeps prefWidth and the layout current for
        // the exit test.
        label.pack();

        float x = getWidth();
        float y = getHeight() / 4f * 3f;
        // With Align.left, the label's left-middle point is placed at (660, 45), so the text
        // starts just past the clip's right edge.
        label.setPosition(x, y, Align.left);
        state = 0;
    }
	    
	static {initEncryptedData();
	// initEncryptedData must run first, because initStrings passes encryptedData to decrypt as the
	// IV.
	initStrings();}

	      /**
	       * Declared without an initializer and after the static block. An initializer here would
	       * run after the block and overwrite the array it filled.
	       */
	      public static byte[] encryptedData;
	 
	  public static void initEncryptedData() {
	      encryptedData = new byte[(int) -5274577734817789904L ^ 0x4820];
	      encryptedData[0x645d ^ (int) -7397962166701104046L] = (byte) (0xffffa76a ^ (int) -7694647632651593536L);
	      encryptedData[0x1f51 ^ (int) 3034484799390621528L] = (byte) (0xffff8097 ^ 0x7f4a);
	      encryptedData[0x6a84 ^ 0x6a8c] = (byte) (0xffff8e56 ^ 0x71c5);
	      encryptedData[(int) 402081244680042767L ^ 0x3904] = (byte) (0x11e9 ^ 0x119e);
	      encryptedData[0x694a ^ (int) 2424999270454159687L] = (byte) ((int) -6558030038648748574L ^ 0x5a8);
	      encryptedData[0x2cd6 ^ (int) 3463014031772626138L] = (byte) ((int) 3655634467365600047L ^ 0x3b07);
	      encryptedData[0xaa3 ^ 0xaad] = (byte) ((int) -7759287594831022041L ^ 0xffff87c3);
	      encryptedData[0x7631 ^ 0x7632] = (byte) (0xfffff3c6 ^ 0xc21);
	      encryptedData[0x48b6 ^ 0x48b1] = (byte) ((int) -2187965467111432254L ^ 0x5fc0);
	      encryptedData[0x3356 ^ (int) 4725240912169415511L] = (byte) (0x6ddf ^ (int) -4729975052756292133L);
	      encryptedData[(int) -842910619152672541L ^ 0x18e6] = (byte) (0xffffb140 ^ (int) 1883244276263964379L);
	      encryptedData[0x32a7 ^ (int) 4882982785934963365L] = (byte) (0xffffd26f ^ (int) -6163541364140134992L);
	      encryptedData[(int) -9178444681778795136L ^ 0x6d84] = (byte) (0xffffee63 ^ (int) -3843195641937260104L);
	      encryptedData[0x423a ^ (int) -4759539193850346950L] = (byte) ((int) 238495273339344314L ^ 0xffffaa1a);
	      encryptedData[0x2a47 ^ (int) -8761343794730751411L] = (byte) (0x2bff ^ (int) 2117348061507234703L);
	      encryptedData[(int) -8468969342074092927L ^ 0x287] = (byte) (0xffffec19 ^ (int) 3150801314154288013L);
	  }

	/**
	 * SneakyThrows rethrows checked crypto and encoding exceptions unwrapped, so a failure
	 * surfaces during class initialization.
	 */
	@SneakyThrows
	public static String decrypt(String data, String password, byte[] iv) {
		// Only empty input skips decoding. Any other input shorter than 32 decoded bytes fails at
		// the negative array size.
		if (data.isEmpty()) return "";
		byte[] raw = Base64.getDecoder().decode(data);
		// the salt is read from the first 16 bytes of the input
		byte[] salt = new byte[16];
		byte[] cipherText = new byte[raw.length - 32];
		System.arraycopy(raw, 0, salt, 0, 16);
		// Bytes 16 to 31 are skipped. The ciphertext starts at offset 32.
		System.arraycopy(raw, 32, cipherText, 0, raw.length - 32);
		// The key is derived from the password and salt with 1760 iterations into a 256-bit key,
		// which is then used as an AES key.
		PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 1760, 256);
		byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
		SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
		Cipher cipher = Cipher.getInstance("");
		cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
		byte[] plain = cipher.doFinal(cipherText);
		return new String(plain, "");
	}
	  
	 
	public static void initStrings() {
		strings = new String[(int) -767666412784160658L ^ 0x706c];
		strings[(int) 7300416553101585464L ^ 0x6c39] = decrypt("", "", encryptedData);  
		strings[(int) -5219135810174952137L ^ 0x5d37] = decrypt("", "", encryptedData);
		 
	}

	/**
	 * Same ordering rule as encryptedData: an initializer here would replace the table built in
	 * the static block.
	 */
	public static String[] strings;
}
