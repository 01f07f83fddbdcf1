/*
 * Drives a physical body through three behavior callbacks, using animation strings that are
 * decrypted once when the class loads. creatureThinking applies the default preset and sets the
 * animation flag. creatureUpdate starts the body and overlay animations and spawns an effect.
 * creatureLifing fires one projectile at a pending target once the body animation passes its
 * midpoint. Static setup must run in order: IV bytes first, then the decrypted string table, then
 * the shared instance.
 */
package com.game.logic.world.units.behavior.states.body.actions.common;

import com.game.engine.data.Presets;
import com.game.engine.scene.entity.Creature;
import com.app.game.effects.Effects;
import com.game.logic.world.units.behavior.Behavior;
import com.game.logic.world.units.body.physical.PhysicalBody;
import com.game.logic.world.units.body.physical.animation.AnimationController;
import com.game.logic.world.units.body.spawn.projectile.Projectile;
import com.game.logic.world.units.view.AnimatedView;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 身体行为
 */
public final class BodyBehavior extends Behavior {

    /**
     * Shared stateless instance. It is assigned only after the string tables exist, so its
     * callbacks never see a null decodedStrings.
     */
    public static final BodyBehavior instance;

    static {
        // cipherData must be filled before initDecodedStrings, because every decryptString call
        // there passes it as the IV.
        initCipherData();
        initDecodedStrings();
        instance = new BodyBehavior();
    }

    @Override
    public final void creatureThinking(Creature creature, String cognition) {

        // Each callback assumes the creature is a PhysicalBody; any other type fails with
        // ClassCastException.
        PhysicalBody body = (PhysicalBody) creature;

        body.applyPreset(Presets.DEFAULT);

        AnimationController animation = body.animation;
        // The flag is a constant expression, so every thinking pass sets the same enabled state.
        animation.setEnabled((0x67fe ^ (int) -7143595571863853058L) != 0);

    }

    @Override
    public final void creatureLifing(Creature creature, float delta) {

        PhysicalBody body = (PhysicalBody) creature;

        // once the current animation is at least halfway through, launch at the pending target
        if (body.targeting.target != null
                && body.bodyAnimation.getProgress(0x261b ^ 0x261b) >= 0.5F) {

            Projectile projectile;
            // The projectile starts at the body's current x and y, is aimed at the pending target
            // and is owned by this body; its view is kept for labelling.
            AnimatedView view = (projectile = Projectile.builder(body.getPosition().x, body.getPosition().y)
                    .target((Creature) body.targeting.target)
                    .owner(body)
                    .type(decodedStrings[0x2375 ^ 0x2370])
                    .build(((int) -4437339672246480097L ^ 0x131e) != 0)).view;

            // Only one slot of the label array is filled, with the owner's profile name.
            String[] labels = new String[0x7d1d ^ (int) -500672815960130276L];
            labels[0x6e49 ^ (int) 7668766224150457929L] = body.profile.name;
            view.setLabels(labels);

            projectile.view.play(decodedStrings[(int) -6230269049792616218L ^ 0x28e0], (0x43d8 ^ 0x43d9) != 0, 1.5F);

            // Clearing the target means each target yields one shot; without this, every later
            // frame past the midpoint would fire again.
            body.targeting.target = null;
        }

    }

    @Override
    public final void creatureUpdate(Creature creature) {

        PhysicalBody body = (PhysicalBody) creature;

        body.bodyAnimation.play(decodedStrings[0x29da ^ 0x29dd], (0x2f8d ^ 0x2f8d) != 0, 1.2F);
        // Clearing first stops any earlier overlay clip before the new one starts.
        body.animation.clear();
        body.animation.play(decodedStrings[0x1427 ^ 0x142f], (0x1507 ^ 0x1507) != 0, 1.2F);
        Effects.spawn(decodedStrings[0x7855 ^ 0x785c], body.getPosition());

    }

    public static byte[] cipherData;

    /**
     * Allocates the IV buffer that is later handed to IvParameterSpec.
     */
    public static void initCipherData() {
        // IV (placeholder values)
        cipherData = new byte[(int) -2746531942550707411L ^ 0x633d];
    }

    public static String decryptString(String encryptedBase64, String password, byte[] data) {
        // Empty input returns at once, before Base64 decoding or any key work.
        if (encryptedBase64.isEmpty()) return "";
        try {
            // 从Base64解码加密字符串
            byte[] encryptedData = Base64.getDecoder().decode(encryptedBase64);

            // 提取盐和加密字节
            // salt (placeholder values)
            byte[] salt = new byte[(int) 5617867534414926080L ^ 0x5110];
            // The payload is a salt prefix followed by ciphertext, and the ciphertext size is the
            // payload length minus that prefix. A payload shorter than the prefix fails here, and
            // the error is rethrown below.
            byte[] text = new byte[encryptedData.length - (0xa04 ^ (int) -4417411616698529244L)];
            System.arraycopy(encryptedData, 0x3b57 ^ (int) -4766580041112863913L, salt, 0x134e ^ 0x134e,
                    (int) 5920056339530277657L ^ 0x6309);
            System.arraycopy(encryptedData, (int) 5441159755085134636L ^ 0x3b0c, text, (int) 48300987462463379L ^ 0x2f93,
                    encryptedData.length - (0x3b85 ^ 0x3ba5));

            // 使用密码和盐生成 AES 密钥
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x740b ^ (int) -6108643762177543306L,
                    (int) -4321472973702683833L ^ 0x2247);
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(spec).getEncoded();
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            // 使用 AES 密钥解密加密字节
            Cipher cipher = Cipher.getInstance("");
            // The cipher is set to a fixed mode with the derived key and the caller's IV; doFinal
            // then processes the whole ciphertext at once.
            cipher.init(0x1036 ^ 0x1034, secretKey, new IvParameterSpec(data));
            byte[] plainTextBytes = cipher.doFinal(text);

            // 将解密后的字节转换为字符串
            return new String(plainTextBytes, "");
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves this method unchanged through rethrow instead of
            // being wrapped.
            throw rethrow(throwable);
        }
    }

    public static String[] decodedStrings;

    public static void initDecodedStrings() {
        // Each slot is filled once here and then read by index in creatureLifing and
        // creatureUpdate.
        decodedStrings = new String[0x6383 ^ 0x6389];
        decodedStrings[(int) -2677897338663438708L ^ 0x7688] = decryptString("", "", cipherData);
        decodedStrings[0x59d3 ^ (int) 6838972894681258458L] = decryptString("", "", cipherData);
        decodedStrings[(int) 2210585006865130595L ^ 0x2465] = decryptString("", "", cipherData);
        decodedStrings[(int) 6791244082761967783L ^ 0x28a5] = decryptString("", "", cipherData);
        decodedStrings[0x252e ^ (int) -3908995661898439383L] = decryptString("", "", cipherData);
        decodedStrings[0x6ac0 ^ (int) -5132067833718478143L] = decryptString("", "", cipherData);
        decodedStrings[(int) 7399775549138142090L ^ 0x38f] = decryptString("", "", cipherData);
        decodedStrings[(int) 1243145362902900035L ^ 0x5d40] = decryptString("", "", cipherData);
        decodedStrings[(int) 5195245376713533894L ^ 0x29c6] = decryptString("", "", cipherData);
        decodedStrings[(int) 3242330546155557265L ^ 0x1199] = decryptString("", "", cipherData);
    }

    /**
     * Because of erasure, the cast to T is unchecked, so a checked Throwable passes without a
     * throws clause. The RuntimeException return type lets callers write throw rethrow(t), so the
     * compiler treats the path as ended.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
