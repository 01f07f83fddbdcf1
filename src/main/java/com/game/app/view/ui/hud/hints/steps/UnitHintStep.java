/*
 * A tutorial hint step that decides when it may show and what it should point at. shouldShow
 * allows it only while no Popup or Menu is visible and the game state is phase 5, step 3.
 * onAlphaChanged then aims at a named child of the StatePanel when that panel shows state 2, and
 * otherwise at the first unit of config type 2. A static initializer fills a 16-byte IV table and
 * then a string table through decrypt3.
 */
package com.game.app.view.ui.hud.hints.steps;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.a.c.PhysicsWorld;
import com.game.app.view.game.GameView;
import com.game.app.view.game.world.unit.Unit;
import com.game.app.view.ui.hud.hints.HintStep;
import com.game.app.view.ui.hud.widgets.panels.StatePanel;
import com.game.app.view.ui.hud.widgets.panels.dialogs.BlockingDialog;
import com.game.app.view.ui.hud.widgets.panels.menus.Menu;
import com.game.app.view.ui.hud.widgets.panels.popups.Popup;

import lombok.SneakyThrows;

public final class UnitHintStep extends HintStep {

    static {
        // The IV table must be filled first, because initDecryptedStrings passes it to each
        // decrypt3 call and would otherwise pass null.
        initCipherBytes2();
        initDecryptedStrings();
    }

    public UnitHintStep(GameView view) {
        super(view);
    }

    @Override
    protected final void onAlphaChanged() {
        Actor dialog = gameView.hud.get(BlockingDialog.class);
        StatePanel panel = gameView.hud.get(StatePanel.class);
        // While a BlockingDialog is visible, the method returns early, so activePanel, cachedView
        // and targetPosition keep their earlier values.
        if (dialog.isVisible()) {
            return;
        }
        // In state 2 the hint attaches to a panel child, trying the name at index 2 and falling
        // back to index 3 when findChild returns null; the unit search is skipped.
        if (panel.isVisible() && panel.state == 2) {
            activePanel = panel;
            cachedView = panel.findChild(decryptedStrings[2]);
            if (cachedView == null) {
                cachedView = panel.findChild(decryptedStrings[3]);
            }
            return;
        }

        // 指向第一个 type 为 2 的单位
        for (Object item : PhysicsWorld.units) {
            Unit unit = (Unit) item;
            // The iteration order of PhysicsWorld.units decides which unit wins; if no unit has
            // type 2, targetPosition is left unchanged.
            if (unit.data.config.type == 2) {
                targetPosition.set(unit.getPosition());
                return;
            }
        }
    }

    @Override
    public final boolean shouldShow() {
        Popup popup = gameView.hud.get(Popup.class);
        if (popup.isVisible()) {
            return false;
        }
        Menu menu = gameView.hud.get(Menu.class);
        if (menu.isVisible()) {
            return false;
        }
        // The check step + 1 == 4 holds only for step 3, so both conditions together pick exactly
        // one tutorial moment.
        if (PhysicsWorld.gameState.phase == 5 && PhysicsWorld.gameState.step + 1 == 4) {
            return true;
        }
        return false;
    }

    public static byte[] cipherBytes3;

    /**
     * Assignment order is irrelevant; only the final 16 bytes matter, and they serve as the cipher
     * IV, which matches the AES block size.
     */
    public static void initCipherBytes2() {
        cipherBytes3 = new byte[16];
        cipherBytes3[14] = 31;
        cipherBytes3[10] = 17;
        cipherBytes3[7] = 50;
        cipherBytes3[8] = -27;
        cipherBytes3[11] = -33;
        cipherBytes3[1] = 72;
        cipherBytes3[6] = 50;
        cipherBytes3[4] = -64;
        cipherBytes3[2] = 59;
        cipherBytes3[9] = 85;
        cipherBytes3[13] = 6;
        cipherBytes3[0] = 35;
        cipherBytes3[12] = 118;
        cipherBytes3[15] = 93;
        cipherBytes3[3] = -40;
        cipherBytes3[5] = 37;
    }

    @SneakyThrows
    public static String decrypt3(String encryptedBase64, String password, byte[] mySecretBytes) {
        // Empty input returns at once, before any Base64 decoding, key derivation or cipher work.
        if (encryptedBase64.isEmpty()) return "";
        // 从Base64解码数据
        byte[] fullCiphertext = java.util.Base64.getDecoder().decode(encryptedBase64);

        // 盐，由输入的前 16 个字节填充
        byte[] localSalt = new byte[16];

        // 定义长度常量
        final int SALT_LENGTH = localSalt.length; // 16
        // The iteration count and 256-bit key length feed PBEKeySpec, and the derived bytes are
        // wrapped as an AES key.
        final int ITERATION_COUNT = 1629;
        final int KEY_LENGTH = 256;
        final String KEY_FACTORY_ALGORITHM = "";
        final String SECRET_KEY_ALGORITHM = "AES";
        final String CIPHER_ALGORITHM = "";

        // 分割字节：前 16 字节为盐，第 16..31 字节不使用，其余为密文
        byte[] iv = mySecretBytes; // 使用传入的IV
        // Decoded input shorter than 32 bytes gives a negative array size and throws, which
        // @SneakyThrows lets escape unchecked; for example, 48 decoded bytes leave 16 bytes of
        // ciphertext.
        byte[] ciphertextBytes = new byte[fullCiphertext.length - 32];
        System.arraycopy(fullCiphertext, 0, localSalt, 0, SALT_LENGTH);
        System.arraycopy(fullCiphertext, 32, ciphertextBytes, 0, fullCiphertext.length - 32);

        // 从密码生成密钥
        javax.crypto.spec.PBEKeySpec keySpec = new javax.crypto.spec.PBEKeySpec(password.toCharArray(), localSalt, ITERATION_COUNT, KEY_LENGTH);
        javax.crypto.SecretKeyFactory keyFactory = javax.crypto.SecretKeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
        byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
        javax.crypto.SecretKey key = new javax.crypto.spec.SecretKeySpec(keyBytes, SECRET_KEY_ALGORITHM);

        // 解密密文
        javax.crypto.Cipher decryptCipher = javax.crypto.Cipher.getInstance(CIPHER_ALGORITHM);
        javax.crypto.spec.IvParameterSpec ivParams = new javax.crypto.spec.IvParameterSpec(iv);
        decryptCipher.init(javax.crypto.Cipher.DECRYPT_MODE, key, ivParams);
        byte[] decryptedBytes = decryptCipher.doFinal(ciphertextBytes);

        // 将解密的字节数组转换为字符串
        return new String(decryptedBytes, "");
    }

    public static String[] decryptedStrings;

    public static void initDecryptedStrings() {
        // Slots are filled out of index order; onAlphaChanged reads only indices 2 and 3.
        decryptedStrings = new String[4];
        decryptedStrings[0] = decrypt3("", "", cipherBytes3);
        decryptedStrings[2] = decrypt3("", "", cipherBytes3);
        decryptedStrings[3] = decrypt3("", "", cipherBytes3);
        decryptedStrings[1] = decrypt3("", "", cipherBytes3);
    }
}
