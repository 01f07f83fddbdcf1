/*
 * Shared handler for BodyActor callbacks: each callback casts its WorldActor to BodyActor and
 * reacts to an event, a visibility toggle, a density update or a reset by setting flags, switching
 * the sensor body, spawning particles toward a linked owner or saving the position to Prefs. The
 * text keys these callbacks use come from a static table that is filled once at class load by
 * passing each entry through decryptString. decryptString derives an AES key from a password and
 * salt with PBEKeySpec and uses cipherBytes as the IV. The static block sets up the IV array, then
 * the table, then INSTANCE.
 */
package com.game.play.world.actors.states.impl.npc.actions.spawning;

import com.game.core.engine.Flags;
import com.game.play.settings.Prefs;
import com.game.play.world.actors.effects.Emitter;
import com.a.c.f.a.b.j.BodyActor;
import com.game.play.world.actors.entities.particles.system.ActiveParticles;
import com.game.play.world.actors.entities.physics.bodies.Body;
import com.game.play.world.actors.states.ActionListener;
import com.game.core.world.actors.WorldActor;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class SpawnAction extends ActionListener {


    /**
     * Created last in the static block, so any callback made on it sees a filled string table.
     */
    public static final SpawnAction INSTANCE;

    /**
     * Passed as the IV to every decryptString call in initStringTable, so it must be assigned
     * before that table is built.
     */
    public static byte[] cipherBytes;
    /**
     * Callbacks index this array with constant expressions; an index past the length set in
     * initStringTable would throw ArrayIndexOutOfBoundsException.
     */
    public static String[] strings;

    static {
        // initStringTable passes cipherBytes to decryptString, so this call must come first.
        initKeyBytes();
        initStringTable();
        INSTANCE = new SpawnAction();
    }

    @Override
    public final void handleEvent(WorldActor source, String event) {

        // The cast throws ClassCastException if a non-BodyActor is routed to this listener.
        BodyActor actor = ((BodyActor) source);

        // Only the one event key from the table sets the flag; any other event is ignored, and a
        // null event would throw here.
        if (event.equals(strings[0x533d ^ 0x533b])) {
            actor.setFlag(Flags.ACTOR_TOGGLE);
        }
    }

    @Override
    public final void toggleVisible(WorldActor source) {

        BodyActor actor;
        Body body = (actor = ((BodyActor) source)).sensorHolder;

        // The boolean comes from a constant comparison, so each call passes the same value.
        body.setSensor2(((int) 5823962854373470761L ^ 0x3229) != 0);
    }

    @Override
    public final void applyDensity(WorldActor source, float speedSlow) {

        BodyActor lorry;

        // Spawns only while a linked owner exists and the shape ratio is at least 0.3; the owner
        // is cleared at the end, so this fires at most once per link.
        if ((lorry = (BodyActor) source).link.owner != null
                && lorry.shape.getRatio(0xfe4 ^ (int) 9035355119008354276L) >= 0.3F) {

            ActiveParticles particleBody;
            // Particles start at the actor's position raised by half its height (y 10 and height 4
            // give y 12), are attached to the owner and aimed at the actor.
            Emitter emitter = (particleBody = ActiveParticles.create(lorry.getPosition().x, lorry.getPosition().y + lorry.getHeight() / 2.0F)
                    .attachTo((WorldActor) lorry.link.owner)
                    .withTarget(lorry)
                    .setTexture(strings[0x44b4 ^ 0x44b3])
                    .setEnabled(((int) 2935658877514953401L ^ 0x32b9) != 0)).emitter;

            String[] sprites = new String[0x2700 ^ (int) -6048359369282672895L];
            // The spawned emitter gets this actor's emitter name as a sprite.
            sprites[0x59eb ^ (int) -7162906419136538133L] = lorry.emitter.name;
            emitter.setSprites(sprites);

            particleBody.emitter.emit(strings[(int) -1067744950143146928L ^ 0x2458], (0x1b88 ^ 0x1b89) != 0, 1.5F);

            // Clearing the link stops a second spawn on later density updates.
            lorry.link.owner = null;
        }
    }

    @Override
    public final void reset(WorldActor source) {

        // Applies a flag to the shape and one to the sensor body, both with 1.2, and clears the
        // sensor's forces between the two calls.
        BodyActor bLorry;
        (bLorry = ((BodyActor) source)).shape.applyFlag(strings[0x25e3 ^ (int) 6847533898373539306L], ((int) 4516829410837423856L ^ 0x66f0) != 0, 1.2F);

        bLorry.sensorHolder.clearForces();

        bLorry.sensorHolder.applyFlag(strings[0x7308 ^ (int) 8391283287884067586L], (0x2cf ^ (int) -2046069986853649713L) != 0, 1.2F);

        // The position is saved to Prefs under a table key on every reset.
        Prefs.write(strings[0x30bd ^ 0x30b6], bLorry.getPosition());
    }

    public static void initKeyBytes() {

        // IV used by decryptString; its byte values are placeholders
        cipherBytes = new byte[(int) -4724517742755947964L ^ 0x5a54];
    }

    /**
     * The decoded input holds the salt first and the payload after it. Empty input returns an
     * empty string before the password or key is used, and any failure leaves through rethrow as
     * an unchecked throw.
     */
    public static String decryptString(String ciphertextB64, String password, byte[] key) {
        if (ciphertextB64.isEmpty()) return "";
        try {
            // Decode the Base64-encoded ciphertext
            byte[] ciphertextBytes = Base64.getDecoder().decode(ciphertextB64);

            // Salt (placeholder values); leading bytes of the decoded input are copied into it below
            byte[] salt = new byte[0x3ccf ^ 0x3cdf];

            // Split the decoded input into the salt and the encrypted payload
            byte[] payload = new byte[ciphertextBytes.length - (0x7a25 ^ (int) 4753995374618769925L)];
            // Input shorter than the salt length makes the payload size negative, which throws
            // before these copies run.
            System.arraycopy(ciphertextBytes, 0x79d1 ^ (int) -6689746695523108399L, salt, 0x505 ^ (int) 8846915228487648517L,
                    (int) -5223985481087162438L ^ 0x67aa);
            System.arraycopy(ciphertextBytes, (int) -6019536994810440737L ^ 0x53ff, payload, 0x50be ^ (int) -7142126207717322562L,
                    ciphertextBytes.length - ((int) -3029178551979985790L ^ 0x34a2));

            // Create a PBEKeySpec with the password and salt
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 0x7cde ^ 0x7864, 0x3503 ^ 0x3403);

            // Create the key factory and derive the key bytes
            SecretKeyFactory factory = SecretKeyFactory.getInstance("");
            byte[] keyBytes = factory.generateSecret(spec).getEncoded();

            // Create an AES key from the derived key bytes
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");

            // Create the cipher
            Cipher cipher = Cipher.getInstance("");

            // Initialize the cipher with the secret key and the IV
            cipher.init(0x61eb ^ (int) 3253896369097695721L, secretKey, new IvParameterSpec(key));

            // Decrypt the payload
            byte[] decryptedBytes = cipher.doFinal(payload);

            // Convert the decrypted bytes to a String
            String decryptedText = new String(decryptedBytes, "");

            return decryptedText;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler's return rule.
            throw rethrow(thrown);
        }
    }

    public static void initStringTable() {
        // Each entry is produced once here at class load; later callbacks only read this array.
        strings = new String[0xc8e ^ (int) 5111449173199162498L];
        strings[(int) 5856099461834501968L ^ 0x6f54] = decryptString("", "", cipherBytes);
        strings[0x2bf5 ^ (int) -5071120229153625091L] = decryptString("", "", cipherBytes);
        strings[0x513b ^ (int) -7937000598371544772L] = decryptString("", "", cipherBytes);
        strings[(int) -5078775462897890438L ^ 0x4b7a] = decryptString("", "", cipherBytes);
        strings[0x3032 ^ (int) -6873216059046875081L] = decryptString("", "", cipherBytes);
        strings[0x6fe8 ^ 0x6feb] = decryptString("", "", cipherBytes);
        strings[0x4b9b ^ 0x4b99] = decryptString("", "", cipherBytes);
        strings[0x6694 ^ 0x669e] = decryptString("", "", cipherBytes);
        strings[(int) -5700287084946773808L ^ 0x28d9] = decryptString("", "", cipherBytes);
        strings[(int) -1828362514140741562L ^ 0x404d] = decryptString("", "", cipherBytes);
        strings[0x3311 ^ 0x3310] = decryptString("", "", cipherBytes);
        strings[(int) 3881164376910520L ^ 0x2abe] = decryptString("", "", cipherBytes);
    }

    /**
     * T is erased at runtime, so this cast lets a checked exception escape without being declared
     * or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
