/*
 * Idle ground state for the player: each update picks the next state from the hurt flag and the
 * input direction, and entering it plays a name from a string table decrypted once at class load.
 * The static block fills the 16-byte IV, decrypts the table with it, and only then builds the
 * shared instance.
 */
package com.game.world.actors.characters.states.player.ground;

import com.badlogic.gdx.math.Vector2;
import com.game.engine.entity.base.Entity;
import com.game.engine.state.StateId;
import com.game.world.actors.characters.model.player.Player;
import com.game.world.actors.characters.states.CharacterState;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class IdleState extends CharacterState {
    public static final IdleState INSTANCE;

    public static byte[] encryptedBytes; // Vector de inicialización para descifrar las cadenas
    public static String[] decodedStrings; // Almacenará las cadenas descifradas

    static {
        // Rellenar el vector de inicialización
        initBytes();

        // Inicializar las cadenas descifradas
        initStrings();

        // Created last so that enter never sees an unfilled decodedStrings.
        INSTANCE = new IdleState();
    }

    @Override
    public final void update(Entity entity, float delta) {
        Player player = (Player) entity;
        Vector2 direction = player.getDirection();

        // Being hurt takes priority over any input and skips the direction checks.
        if (player.isHurt()) {
            player.changeState(StateId.HURT);
            return;
        }

        // Vertical input beats horizontal: direction (0.6, 0.7) gives JUMP, not WALK, while (0.3,
        // 0.2) stays idle.
        if (direction.y > 0.5f) {
            player.changeState(StateId.JUMP);
        } else if (direction.y < -0.5f) {
            player.changeState(StateId.CROUCH);
        } else if (Math.abs(direction.x) >= 0.5f) {
            player.changeState(StateId.WALK);
        }
    }

    @Override
    public final void enter(Entity entity) {
        Player player = (Player) entity;
        // Index 1 of the table is the name passed to the animator.
        player.animator.play(decodedStrings[1], true, 1.0f);
    }

    // Inicializar los bytes (marcador de posición)
    public static void initBytes() {
        // Sixteen bytes is the IV length AES requires.
        encryptedBytes = new byte[16];
    }

    /**
     * Base64-decodes the text, takes bytes 0-15 as salt, skips bytes 16-31, derives a 256-bit key
     * from secretKey, and decrypts the rest with temp as the IV.
     */
    public static String decryptString(String encryptedText, String secretKey, byte[] temp) {
        if (encryptedText.isEmpty()) return "";
        try {
            byte[] decodedBytes = Base64.getDecoder().decode(encryptedText);
            // La sal se toma de los primeros 16 bytes del texto decodificado
            byte[] saltBytes = new byte[16];

            // El texto cifrado empieza en el byte 32
            byte[] encryptedBytes = new byte[decodedBytes.length - 32];
            System.arraycopy(decodedBytes, 0, saltBytes, 0, 16);
            // With 48 decoded bytes, ciphertext is bytes 32-47; under 32 bytes the array size goes
            // negative and the exception is rethrown.
            System.arraycopy(decodedBytes, 32, encryptedBytes, 0, decodedBytes.length - 32);

            PBEKeySpec spec = new PBEKeySpec(secretKey.toCharArray(), saltBytes, 1933, 256);
            byte[] encoded = SecretKeyFactory.getInstance("").generateSecret(spec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(temp));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, "");
        } catch (Throwable e) {
            // Any failure surfaces unchecked through rethrow.
            throw rethrow(e);
        }
    }

    public static void initStrings() {
        decodedStrings = new String[2];
        // Needs encryptedBytes set first, so initBytes must run before this.
        decodedStrings[1] = decryptString("", "", encryptedBytes);
        decodedStrings[0] = decryptString("", "", encryptedBytes);
    }

    // Relanza cualquier excepción sin declararla
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked exception escapes without a throws clause.
        throw (T) thrown;
    }
}
