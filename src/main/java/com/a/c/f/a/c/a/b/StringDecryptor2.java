/*
 * Acts as a unit's actor state. On entry it plays a one-shot animation and a sound named by a
 * static string table, and the update step shakes the camera once the animation is half done. When
 * the animation finishes, the unit goes back to idle. The static initializer fills the byte array
 * first, then builds the string table through the AES helper, and only then creates INSTANCE. The
 * unit's combat.shakePending flag is the only state that links enter to update.
 */
package com.a.c.f.a.c.a.b;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class StringDecryptor2 extends com.game.logic.ai.fsm.state.ActorState {
    public static final StringDecryptor2 INSTANCE;
    public static byte[] cipherData;
    public static String[] decodedStrings;

    @Override
      public final void onAnimationComplete(com.a.a.a.a.PhysicsComponent comp, String event) {
          // Every component passed to this state must be a Unit, or the cast throws
          // ClassCastException.
          com.game.client.play.world.objects.actors.units.Unit _position = ((com.game.client.play.world.objects.actors.units.Unit) comp); // 位置数据转换
          _position.setState(com.game.core.state.StateId.IDLE);
      }
  
    @Override
      public final void update(com.a.a.a.a.PhysicsComponent comp, float event) {
          com.game.client.play.world.objects.actors.units.Unit _position = ((com.game.client.play.world.objects.actors.units.Unit) comp); // 位置数据转换
                  // Clearing the flag right after the shake means it fires only once for each
                  // entry into this state.
                  if (_position.combat.shakePending && _position.animation.getProgress(0) >= 0.5F) {
              com.game.client.MainGame.instance.getGameScreen().camera.shake(1.5F, 0.05F);
                  _position.combat.shakePending = false;
                  }
      }
  
    @Override
      public final void enter(com.a.a.a.a.PhysicsComponent comp) {
          com.game.client.play.world.objects.actors.units.Unit _position = ((com.game.client.play.world.objects.actors.units.Unit) comp); // 位置数据转换
          _position.animation.play(decodedStrings[2], false, 1.0F);
          // This arms the one-shot shake that update then uses up.
          _position.combat.shakePending = true;
          com.app.client.assets.AudioPlayer.play(decodedStrings[3]);
      }

    static {
        // The order matters, because initStrings passes cipherData as the IV.
        initCipherData();
        initStrings();
        INSTANCE = new StringDecryptor2();
    }

    public static void initCipherData() {
        cipherData = new byte[]{-88, 5, -65, 104, 78, -21, -71, 42, 69, -101, -35, 53, -116, -41, 78, -119};
    }

/**
 * 字段解密接口
 */
public static String decryptAes(String encrypted, String fileId, byte[] iv) {
    if (encrypted.isEmpty()) return "";
    try {
      byte[] encryptedBytes = Base64.getDecoder().decode(encrypted);

      byte[] salt = new byte[16];
      System.arraycopy(
          new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
          0, salt, 0, salt.length);

      // 提取盐值和加密数据：前16字节为盐值，密文从第32字节开始

      byte[] cipherText = new byte[encryptedBytes.length - 32];
      // Bytes 0 to 15 become the salt, bytes 16 to 31 are skipped, and the rest is ciphertext. For
      // example, 48 decoded bytes give a 16-byte salt and 16 bytes of ciphertext. Input shorter
      // than 32 bytes fails when the array is allocated.
      System.arraycopy(encryptedBytes, 0, salt, 0, 16);
      System.arraycopy(encryptedBytes, 32, cipherText, 0, encryptedBytes.length - 32);

      // 派生密钥
      PBEKeySpec keySpec = new PBEKeySpec(fileId.toCharArray(), salt, 1196, 256);
      SecretKeyFactory factory = SecretKeyFactory.getInstance("");
      // PBKDF turns fileId into a 256-bit key using 1196 iterations.
      byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();
      SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

      // 解密
      Cipher cipher = Cipher.getInstance("");
      cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
      byte[] decrypted = cipher.doFinal(cipherText);
      return new String(decrypted, "");
    } catch (Throwable e) {
      // Any failure, checked or not, leaves the method unchecked. Inside the static initializer it
      // becomes ExceptionInInitializerError.
      throw rethrow(e);
    }
    }

    public static void initStrings() {
        decodedStrings = new String[]{decryptAes("", "", cipherData), decryptAes("", "", cipherData), decryptAes("", "", cipherData), decryptAes("", "", cipherData)};
    }

    // 不经声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }

  }
