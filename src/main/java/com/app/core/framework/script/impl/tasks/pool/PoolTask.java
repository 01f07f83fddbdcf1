/*
 * Runs a pool step in one of two ways. If a visible pool widget has type 3, it keeps that widget
 * and stores the result of searching it for a decrypted string. Otherwise it selects the value of
 * the first game row whose definition id is 3. canExecute allows this only when no overlay or
 * selector widget is showing and the game is in phase 7, stage 1. The searched string comes from a
 * table filled once in the static initializer.
 */
package com.app.core.framework.script.impl.tasks.pool;

import com.app.core.Game;
import com.app.core.framework.module.Module;
import com.app.core.framework.script.impl.tasks.Task;
import com.app.core.framework.script.impl.ui.widgets.PoolWidget;
import com.app.core.framework.script.impl.ui.widgets.overlay.OverlayWidget;
import com.app.core.framework.script.impl.ui.widgets.selector.SelectorWidget;

import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class PoolTask extends Task {

    public static String[] encryptedStrings;
    public static byte[] encryptedBytes;

    public PoolTask(Module module) {
        super(module);
    }

    @Override
    protected final void getBody() {
        PoolWidget rowPool;
        // The widget is assigned and tested in one expression, and is kept only when it is both
        // visible and of type 3.
        if((rowPool = context.widgets.get(PoolWidget.class)).isVisible() && rowPool.type == 3) {
            this.rowPool = rowPool;
            this.destroyed = rowPool.find(encryptedStrings[1]);
        } else {
            Iterator iterator = Game.rows.iterator();
            while (iterator.hasNext()) {
                com.app.core.framework.module.model.rows.Row row = (com.app.core.framework.module.model.rows.Row) iterator.next();
                com.app.shared.model.base.Entry u = row;
                // The break keeps the first matching row; if no row matches, selection is left
                // unchanged.
                if (row.data.definition.id == 3) {
                    selection.set(u.getValue());
                    break;
                }
            }
        }
    }

    @Override
    public final boolean canExecute() {
        // stage + 1 == 2 holds only when stage is 1: stage 1 gives 2, while stage 2 gives 3 and
        // fails.
        return (!context.widgets.get(OverlayWidget.class).isVisible() && (!context.widgets.get(SelectorWidget.class).isVisible() && (Game.state.phase == 7 && Game.state.stage + 1 == 2)));
    }

    /**
     * This 16-byte array becomes the cipher IV, so it must exist before initStrings runs.
     */
    public static void initBytes() {
		encryptedBytes = new byte[16];
    }

    // Input layout: 16-byte salt, 16 unused bytes, then the ciphertext.
    public static String decryptString(final String encrypted, final String key, byte[] encryptedBytes) {
        if (encrypted.isEmpty()) return "";
		try {
			byte[] combined = Base64.getDecoder().decode(encrypted);
			byte[] salt = new byte[16];
			// If fewer than 32 bytes are decoded, this length is negative, and the resulting
			// exception is rethrown through sneakyThrow.
			byte[] actualEncrypted = new byte[combined.length - 32];
			System.arraycopy(combined, 0, salt, 0, 16);
			System.arraycopy(combined, 32, actualEncrypted, 0, combined.length - 32);
			// Derives a 256-bit (32-byte) key from the salt with 1303 iterations, which matches
			// the AES-256 key size.
			PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt, 1303, 256);
			SecretKeyFactory factory = SecretKeyFactory.getInstance("");
			byte[] keyBytes = factory.generateSecret(spec).getEncoded();

			SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

			Cipher cipher = Cipher.getInstance("");
			// Mode 2 is Cipher.DECRYPT_MODE.
			cipher.init(2, secretKey, new IvParameterSpec(encryptedBytes));

			byte[] decrypted = cipher.doFinal(actualEncrypted);

			return new String(decrypted, "");
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

    public static void initStrings() {
		encryptedStrings = new String[2];
		encryptedStrings[1] = decryptString("", "", encryptedBytes);
		encryptedStrings[0] = decryptString("", "", encryptedBytes);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast is unchecked, so the original throwable propagates
        // unchanged; the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

     static {
		// The order matters: initStrings passes encryptedBytes as the IV, and that array is null
		// until initBytes runs.
		initBytes();
		initStrings();
    } 

}
